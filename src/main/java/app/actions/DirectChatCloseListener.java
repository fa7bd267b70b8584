/*
 * Closes the direct chat screen after an ad, whether the ad was dismissed or failed to show, so
 * leaving the screen never waits on the ad.
 */
package app.actions;

import app.ads.AdDismissListener;
import app.ads.AdShowFailListener;
import com.pelvavex.statusdownloader.photo.video.MyActivity.DirectChatActivity;

public final class DirectChatCloseListener implements AdDismissListener, AdShowFailListener {
    public final DirectChatActivity activity;

    public DirectChatCloseListener(DirectChatActivity activity) {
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
