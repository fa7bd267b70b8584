/*
 * Moves the splash's ad fallback chain one step down when an ad floor reports failure, handing the
 * same load state and loaded flag to the next observe method on the activity.
 */
package app.actions;

import androidx.lifecycle.Observer;

import app.ads.AdLoadState;
import com.pelvavex.statusdownloader.photo.video.MyActivity.ActivitySplash;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Watches an ad's failure LiveData; priority 0 falls back to the default ad stage and any other
 * value to medium, sharing one loaded flag.
 */
public final class SplashNavigationObserver implements Observer {
    public final AdLoadState adHandle;
    public final AtomicBoolean loadedFlag;
    public final int priority;
    public final ActivitySplash splash;

    public SplashNavigationObserver(ActivitySplash activitySplash, AdLoadState adLoadState, AtomicBoolean loadedFlag, int priority) {
        this.priority = priority;
        this.splash = activitySplash;
        this.adHandle = adLoadState;
        this.loadedFlag = loadedFlag;
    }

    @Override
    public final void onChanged(Object result) {
        AtomicBoolean atomicBoolean = this.loadedFlag;
        AdLoadState adLoadState = this.adHandle;
        ActivitySplash activitySplash = this.splash;
        int i = this.priority;
        // Only true moves the chain on; false does nothing, and this floor stays in play.
        Boolean loadFailed = (Boolean) result;
        switch (i) {
            case 0:
                activitySplash.getClass();
                if (loadFailed.booleanValue()) {
                    // Hands over to the default-floor ad, the last step this class starts.
                    activitySplash.observeDefaultAd(adLoadState, atomicBoolean);
                    return;
                }
                return;
            default:
                activitySplash.getClass();
                if (loadFailed.booleanValue()) {
                    // The same AtomicBoolean travels down the chain, as SplashCallback set it up
                    // for the high floor, so every stage works against one flag.
                    activitySplash.observeMediumFloorAd(adLoadState, atomicBoolean);
                    return;
                }
                return;
        }
    }
}
