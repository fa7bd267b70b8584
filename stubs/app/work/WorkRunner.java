// Stand-in for WorkManager internals (the runner of one work item), which the library keeps
// restricted.
package app.work;

import androidx.work.impl.model.WorkSpec;

public final class WorkRunner {
    public final WorkSpec workSpec;

    public WorkRunner(WorkSpec workSpec) {
        this.workSpec = workSpec;
    }
}
