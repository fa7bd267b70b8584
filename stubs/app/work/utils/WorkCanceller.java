// Stand-in for WorkManager internals (cancelling a work item by id), which the library keeps
// restricted.
package app.work.utils;

import java.util.UUID;

import app.work.WorkScheduler;

public final class WorkCanceller {
    public static void cancel(WorkScheduler scheduler, String workSpecId) {
        scheduler.workManager.cancelWorkById(UUID.fromString(workSpecId));
    }
}
