package app.selector;

import android.content.Intent;

import app.ads.AdDismissListener;
import app.ads.AdShowFailListener;

import com.pelvavex.statusdownloader.photo.video.MyActivity.PermissionFirstOpenActivity;
import com.pelvavex.statusdownloader.photo.video.MyActivity.Selector.ProfessionSelectorActivity;

/**
 * Ends the selector questions once the profession screen's interstitial is over (or there was
 * none): the first run goes on to the permission screen.
 */
public final class AdLoadListener implements AdDismissListener, AdShowFailListener {
    public final ProfessionSelectorActivity activity;

    public AdLoadListener(ProfessionSelectorActivity activity) {
        this.activity = activity;
    }

    /**
     * Both dismissal and show failure go on, so an ad that fails never blocks the flow.
     */
    @Override
    public void onAdDismissed() {
        openNextScreen();
    }

    @Override
    public void onAdShowFailed() {
        openNextScreen();
    }

    public void openNextScreen() {
        activity.startActivity(new Intent(activity, PermissionFirstOpenActivity.class));
        // Finishing removes the selector from the back stack, so Back does not return to it.
        activity.finish();
    }
}
