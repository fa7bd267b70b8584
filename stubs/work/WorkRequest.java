// Stand-in for WorkManager internals (the manager a work item is enqueued through), which the
// library's version here does not have.
package work;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

public final class WorkRequest {
    public final WorkManager workManager;
    public final OneTimeWorkRequest request;

    public WorkRequest(WorkManager workManager, OneTimeWorkRequest request) {
        this.workManager = workManager;
        this.request = request;
    }
}
