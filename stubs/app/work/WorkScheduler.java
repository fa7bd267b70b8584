// Stand-in for WorkManager internals (the manager that cancels work by id), which the library keeps
// restricted.
package app.work;

import androidx.work.WorkManager;

public final class WorkScheduler {
    public final WorkManager workManager;

    public WorkScheduler(WorkManager workManager) {
        this.workManager = workManager;
    }
}
