/*
 * Runnable that performs one of two actions on a full-status screen, chosen by a type code fixed
 * at construction. Type 0 shows a short "Security Exception" toast. Any other value moves the
 * activity's pager to its stored position without a scroll animation.
 */
package app.click;

import android.widget.Toast;

import com.pelvavex.statusdownloader.photo.video.MyActivity.FullStatusActivity;

public final class ActivityTask implements Runnable {
    public final int taskType;
    public final FullStatusActivity activity;

    public ActivityTask(FullStatusActivity activity, int taskType) {
        this.taskType = taskType;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0: showSecurityError();
                break;
            default: jumpToPosition();
                break;
        }
    }

    private void jumpToPosition() {
        FullStatusActivity fullStatusActivity = this.activity;
        fullStatusActivity.pager.setCurrentItem(fullStatusActivity.position, false);
    }

    private void showSecurityError() {
        Toast.makeText(this.activity, "Security Exception", Toast.LENGTH_SHORT).show();
    }
}
