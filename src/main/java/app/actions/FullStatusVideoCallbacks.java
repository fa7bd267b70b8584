/*
 * Closes the full status video screen once an ad is dismissed or fails to show, so either outcome
 * ends the screen the same way.
 */
package app.actions;

import app.ads.AdDismissListener;
import app.ads.AdShowFailListener;
import com.pelvavex.statusdownloader.photo.video.MyActivity.FullStatusVideoActivity;

public final class FullStatusVideoCallbacks implements AdDismissListener, AdShowFailListener {
    public final FullStatusVideoActivity activity;

    public FullStatusVideoCallbacks(FullStatusVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissed() {
        activity.finish();
    }

    @Override
    public void onAdShowFailed() {
        activity.finish();
    }
}
