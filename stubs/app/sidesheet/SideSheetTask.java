// Stand-in for material internals (the task that keeps a side sheet settling frame by frame, which
// material 1.4.0 lacks).
package app.sidesheet;

import android.view.View;

import app.tasks.TaskRunnable;

public final class SideSheetTask {
    public final View sheet;
    public final SideSheetBehavior behavior;
    public boolean posted;
    public int targetState;

    public SideSheetTask(View sheet, SideSheetBehavior behavior) {
        this.sheet = sheet;
        this.behavior = behavior;
    }

    // TaskRunnable kind 6 runs on the next animation frame, once at a time.
    public void schedule(int targetState) {
        this.targetState = targetState;
        if (!posted) {
            sheet.postOnAnimation(new TaskRunnable(6, this));
            posted = true;
        }
    }
}
