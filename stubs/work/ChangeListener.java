// Stand-in for WorkManager internals (a listener told when a work item finished), which the
// library's version here does not have.
package work;

import workmodel.ChangeEvent;

public interface ChangeListener {
    void onChanged(ChangeEvent event, boolean needsReschedule);
}
