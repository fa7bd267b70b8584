package app.actions;

import android.media.MediaPlayer;

import com.pelvavex.statusdownloader.photo.video.MyActivity.AudioActivity;
import com.pelvavex.statusdownloader.photo.video.R;

/**
 * Callback when MediaPlayer reaches the end of audio file
 * Called when playback finishes
 */
public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final AudioActivity activity;

    public CompletionListener(AudioActivity audioActivity) {
        this.activity = audioActivity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        AudioActivity activity = this.activity;
        // Sets the shared flag so the next play restarts from the end state; the two animations
        // are paused to match.
        AudioActivity.replay = true;
        activity.mediaPlayer.pause();
        activity.playBtn.setImageResource(R.drawable.ic_play);
        activity.playAnimation.pauseAnimation();
        activity.pauseAnimation.pauseAnimation();
    }
}
