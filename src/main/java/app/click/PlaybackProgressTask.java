/*
 * Timer task whose type code picks one of three periodic updates. Type 0 checks a JzvdStd player
 * and type 1 a Jzvd player; in both cases UI work is posted to the player view only in certain
 * states. Any other value drives an audio screen, storing a formatted position for a UI task and
 * moving the seek bar.
 */
package app.click;

import android.util.Log;
import android.view.KeyEvent;

import app.tasks.TaskRunnable;
import cn.jzvd.Jzvd;
import tasks.UiTask;

import com.pelvavex.statusdownloader.photo.video.MyActivity.AudioActivity;
import com.pelvavex.statusdownloader.photo.video.util.JzvdStd;

import java.util.TimerTask;

public final class PlaybackProgressTask extends TimerTask {
    public final int taskType;
    public final KeyEvent.Callback target;

    public PlaybackProgressTask(KeyEvent.Callback target, int taskType) {
        super();
        this.taskType = taskType;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0: updateVideoPlayer();
                break;
            case 1: updateViewPlayer();
                break;
            default: onTimerTick();
                break;
        }
    }

    private void onTimerTick() {
        AudioActivity audioActivity = (AudioActivity) this.target;
        // Ticks before the player is prepared or after playback completes do nothing, so the media
        // player is not queried in those states.
        if (audioActivity.prepared && !audioActivity.isCompleted) {
            try {
                // The formatted text is stored on the activity first, so the UI task posted next
                // can read it when it runs on the UI thread.
                audioActivity.pendingPair = AppUtils.formatDuration(audioActivity.mediaPlayer.getCurrentPosition());
                audioActivity.runOnUiThread(new UiTask(3, this));
                audioActivity.mSeekBar.setProgress(audioActivity.mediaPlayer.getCurrentPosition());
            } catch (Exception e) {
                Log.e("MEDIA", e.getMessage() + ":");
                audioActivity.crashReporter.recordException(e);
            }
        }
    }

    private void updateViewPlayer() {
        Jzvd player = (Jzvd) this.target;
        int state = player.state;
        if (state == Jzvd.STATE_PLAYING || state == Jzvd.STATE_PAUSE || state == Jzvd.STATE_PREPARING_PLAYING) {
            // Posting moves the work from the timer thread onto the view's UI thread.
            player.post(new TaskRunnable(27, this));
        }
    }

    private void updateVideoPlayer() {
        JzvdStd jzvdStd = (JzvdStd) this.target;
        int state = jzvdStd.state;
        // No update in the normal, completed and error states.
        if (state != Jzvd.STATE_NORMAL && state != Jzvd.STATE_ERROR && state != Jzvd.STATE_AUTO_COMPLETE) {
            // The posted task receives the player itself, not this timer task as in the type 1
            // case.
            jzvdStd.post(new TaskRunnable(3, jzvdStd));
        }
    }
}
