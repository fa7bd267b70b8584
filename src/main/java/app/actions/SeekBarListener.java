/*
 * Listens to a seek bar for one of two owners, chosen by mode. Mode 0 serves the audio screen,
 * whose target is an AudioActivity, and any other value serves a PlayerController. On the audio
 * screen, dragging sets isCompleted, each progress change refreshes the pending time text, and
 * releasing the bar seeks the player.
 */
package app.actions;

import android.util.Pair;
import android.widget.SeekBar;

import app.asciiart.PlayerController;
import app.click.AppUtils;
import com.pelvavex.statusdownloader.photo.video.MyActivity.AudioActivity;
import tasks.UiTask;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int mode;
    /**
     * The type of target must match mode, since each branch casts it; a mismatch throws
     * ClassCastException.
     */
    public final Object target;

    public SeekBarListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (mode) {
            case 0:
                // Progress is in milliseconds, so it is formatted like the total duration and
                // posted to the UI thread with UiTask code 4.
                Pair<String, String> pair = AppUtils.formatDuration(progress);
                AudioActivity activity = (AudioActivity) this.target;
                activity.pendingPair = pair;
                activity.runOnUiThread(new UiTask(4, this));
                break;

            default:
                PlayerController controller = (PlayerController) this.target;
                controller.updateProgress();
                break;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (mode) {
            case 0:
                AudioActivity activity = (AudioActivity) this.target;
                activity.isCompleted = true;
                break;

            default:
                break;
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (mode) {
            case 0:
                AudioActivity activity = (AudioActivity) this.target;
                // The player seeks only when the drag ends, not on every progress change.
                activity.mediaPlayer.seekTo(seekBar.getProgress());
                if (activity.mediaPlayer.isPlaying()) {
                    activity.mediaPlayer.start();
                }
                activity.isCompleted = false;
                break;

            default:
                break;
        }
    }
}
