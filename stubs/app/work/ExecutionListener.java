// Stand-in for WorkManager internals (a listener told when a work run ends), which the library's
// version here does not have in this shape.
package app.work;

import app.work.model.WorkId;

public interface ExecutionListener {
    void onExecuted(WorkId id, boolean needsReschedule);
}
