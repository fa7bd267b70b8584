/*
 * Watches a splash ad's loaded LiveData and ends the splash on the first non-null result.
 * Observers for different floors share one AtomicBoolean, so once any of them calls
 * onSplashFinished the others ignore later results.
 */
package app.actions;

import androidx.lifecycle.Observer;

import app.admodel.AdResult;
import com.pelvavex.statusdownloader.photo.video.MyActivity.ActivitySplash;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SplashAdObserver implements Observer {
    public final AtomicBoolean adLoadedFlag;
    /**
     * Stage 0, stage 1 and every other value run identical code in onChanged.
     */
    public final int stage;
    public final ActivitySplash splash;

    public SplashAdObserver(ActivitySplash activitySplash, AtomicBoolean adLoadedFlag, int stage) {
        this.stage = stage;
        this.splash = activitySplash;
        this.adLoadedFlag = adLoadedFlag;
    }

    @Override
    public final void onChanged(Object result) {
        AtomicBoolean atomicBoolean = this.adLoadedFlag;
        ActivitySplash activitySplash = this.splash;
        int i = this.stage;
        AdResult adResult = (AdResult) result;
        switch (i) {
            case 0:
                activitySplash.getClass();
                // A null AdResult is skipped. Setting the flag before onSplashFinished makes a
                // second floor that loads later return here and not finish the splash twice.
                if (adResult == null || atomicBoolean.get()) {
                    return;
                }
                atomicBoolean.set(true);
                activitySplash.onSplashFinished();
                return;
            case 1:
                activitySplash.getClass();
                if (adResult == null || atomicBoolean.get()) {
                    return;
                }
                atomicBoolean.set(true);
                activitySplash.onSplashFinished();
                return;
            default:
                activitySplash.getClass();
                if (adResult == null || atomicBoolean.get()) {
                    return;
                }
                atomicBoolean.set(true);
                activitySplash.onSplashFinished();
                return;
        }
    }
}
