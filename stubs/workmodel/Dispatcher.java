// Stand-in for WorkManager internals (the launcher that stops a run of a work item with a reason),
// which the library's version here does not have.
package workmodel;

import androidx.work.WorkManager;

import java.util.UUID;

import work.ChangeRequest;

public final class Dispatcher {
    public final WorkManager workManager;

    public Dispatcher(WorkManager workManager) {
        this.workManager = workManager;
    }

    public void dispatch(ChangeRequest request, int stopReason) {
        // Cancels the whole item and ignores stopReason, where WorkManager stops only this run.
        workManager.cancelWorkById(UUID.fromString(request.id.workSpecId));
    }
}
