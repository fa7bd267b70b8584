/*
 * Handles two buttons of the full status screen: mode 0 moves the pager one page back with
 * animation, and any other mode runs the back handler.
 */
package app.actions;

import android.view.View;

import app.click.AppUtils;
import com.pelvavex.statusdownloader.photo.video.MyActivity.FullStatusActivity;

public final class FullStatusClickListener implements View.OnClickListener {
    public final FullStatusActivity activity;
    public final int mode;

    public FullStatusClickListener(FullStatusActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        FullStatusActivity activity = this.activity;

        switch (mode) {
            case 0:
                int previous = activity.pager.getCurrentItem();
                // On the first page, index 0, the click does nothing.
                if (previous > 0) {
                    activity.pager.setCurrentItem(previous - 1, true);
                    break;
                }
                break;

            default:
                // Going back through backCallback makes the button behave like the system back
                // press.
                AppUtils.startAnimation(activity, view);
                activity.backCallback.handleOnBackPressed();
                break;
        }
    }
}
