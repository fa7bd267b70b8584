// Stand-in for WorkManager internals (the token of one run of a work item), which the library's
// version here does not have.
package app.work;

import app.work.model.WorkId;

public final class WorkToken {
    public final WorkId id;

    public WorkToken(WorkId id) {
        this.id = id;
    }
}
