package tasks;

import android.app.Activity;

import com.pelvavex.statusdownloader.photo.video.MyActivity.ActivityLoadingAd;

/**
 * A main-thread step, chosen by kind. Kind 0: the ad-loading screen's wait is over and the app goes
 * on to the screen that ActivityLoadingAd.launchNextActivity picks.
 */
public final class UiTask implements Runnable {
    public final int kind;
    public final Object target;

    public UiTask(Activity activity, Object adHelper) {
        this(0, activity);
    }

    public UiTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                Activity activity = (Activity) target;
                ActivityLoadingAd.launchNextActivity(activity);
                activity.finish();
                return;
            }
        }
    }
}
