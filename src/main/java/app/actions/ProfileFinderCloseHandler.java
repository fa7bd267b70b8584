/*
 * Closes the profile-finder screen after an interstitial, both when the ad is dismissed and when
 * it fails to load, so leaving the screen never waits on the ad.
 */
package app.actions;

import app.ads.AdDismissListener;
import app.ads.AdLoadFailListener;
import com.pelvavex.statusdownloader.photo.video.MyActivity.ProfileFinderActivity;

public final class ProfileFinderCloseHandler implements AdDismissListener, AdLoadFailListener {
    public final ProfileFinderActivity activity;

    public ProfileFinderCloseHandler(ProfileFinderActivity profileFinderActivity) {
        this.activity = profileFinderActivity;
    }

    @Override
    public void onAdDismissed() {
        int i = ProfileFinderActivity.DEFAULT_FLAG;
        activity.finish();
    }

    @Override
    public void onAdLoadFailed() {
        int i = ProfileFinderActivity.DEFAULT_FLAG;
        activity.finish();
    }
}
