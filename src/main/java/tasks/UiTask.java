package tasks;

import android.app.Activity;

import com.pelvavex.statusdownloader.photo.video.MyActivity.ActivityLoadingAd;
import com.pelvavex.statusdownloader.photo.video.MyActivity.AudioActivity;

import app.actions.SeekBarListener;
import app.click.PlaybackProgressTask;

/**
 * A main-thread step, chosen by kind. Kind 0: the ad-loading screen's wait is over and the app goes
 * on to the screen that ActivityLoadingAd.launchNextActivity picks.
 */
public final class UiTask implements Runnable {
    public final int kind;
    public final Object target;

    /**
     * Makes a kind-0 task whose target is the ad-loading screen's activity.
     */
    public UiTask(Activity activity, Object adHelper) {
        this(0, activity);
    }

    public UiTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // A kind with no case does nothing.
        switch (kind) {
            case 0: {
                Activity activity = (Activity) target;
                ActivityLoadingAd.launchNextActivity(activity);
                // Finished after the launch, so Back from the next screen does not return to the
                // loading screen.
                activity.finish();
                return;
            }
            // Kinds 3 (the audio screen's progress timer) and 4 (its seek bar being dragged) show
            // the time that the caller put in pendingPair.
            case 3: {
                // The casts throw ClassCastException if the kind and target don't match.
                AudioActivity audioActivity = (AudioActivity) ((PlaybackProgressTask) target).target;
                // pendingPair must be filled before this runs. There is no padding, so 1 and 5
                // show as "1:5".
                audioActivity.currentDuration.setText(audioActivity.pendingPair.first + ":" + audioActivity.pendingPair.second);
                return;
            }
            case 4: {
                AudioActivity audioActivity = (AudioActivity) ((SeekBarListener) target).target;
                audioActivity.currentDuration.setText(audioActivity.pendingPair.first + ":" + audioActivity.pendingPair.second);
                return;
            }
        }
    }
}
