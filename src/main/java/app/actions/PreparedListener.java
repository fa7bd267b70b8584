/*
 * Once the player is prepared, clears the replay and paused flags, marks the activity prepared and
 * passes control to togglePlayback.
 */
package app.actions;

import android.media.MediaPlayer;

import com.pelvavex.statusdownloader.photo.video.MyActivity.AudioActivity;

/**
 * Callback when MediaPlayer is prepared and ready for playback
 */
public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final AudioActivity activity;

    public PreparedListener(AudioActivity audioActivity) {
        this.activity = audioActivity;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        AudioActivity activity = this.activity;
        // replay is a static flag shared across AudioActivity and is reset here for the new
        // preparation.
        AudioActivity.replay = false;
        activity.isPaused = false;
        activity.prepared = true;
        activity.togglePlayback();
    }
}
