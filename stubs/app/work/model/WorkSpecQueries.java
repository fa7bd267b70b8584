// Stand-in for WorkManager internals (the work spec queries of a database), which the library keeps
// in generated code.
package app.work.model;

import androidx.work.impl.WorkDatabase;

public final class WorkSpecQueries {
    public final WorkDatabase database;

    public WorkSpecQueries(WorkDatabase database) {
        this.database = database;
    }
}
