// Stand-in for WorkManager internals (enqueueing a work item under a name), which the library's
// version here does not have.
package workutils;

import androidx.work.ExistingWorkPolicy;

import work.WorkRequest;

public final class WorkEnqueuer {
    public static void enqueue(WorkRequest request, String name) {
        request.workManager.enqueueUniqueWork(name, ExistingWorkPolicy.REPLACE, request.request);
    }
}
