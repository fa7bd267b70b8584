/*
 * Sends both ad outcomes, dismissal and failure to show, to the intro screen's openNextScreen, so
 * the user moves on whether or not the ad appeared.
 */
package app.actions;

import app.ads.AdDismissListener;
import app.ads.AdShowFailListener;
import com.pelvavex.statusdownloader.photo.video.MyActivity.IntroActivity;

public final class IntroNavigator implements AdDismissListener, AdShowFailListener {
    public final IntroActivity activity;

    public IntroNavigator(IntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissed() {
        int i = IntroActivity.DEFAULT_FLAG;
        activity.openNextScreen();
    }

    @Override
    public void onAdShowFailed() {
        int i = IntroActivity.DEFAULT_FLAG;
        activity.openNextScreen();
    }
}
