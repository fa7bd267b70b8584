/*
 * Keeps the activity's prepared flag in step with buffering: it is false from buffering start and
 * true again at buffering end.
 */
package app.actions;

import android.media.MediaPlayer;

import com.pelvavex.statusdownloader.photo.video.MyActivity.AudioActivity;

/**
 * Callback for MediaPlayer info messages
 * Tracks the buffering state of the player
 */
public final class InfoListener implements MediaPlayer.OnInfoListener {
    public final AudioActivity activity;

    public InfoListener(AudioActivity audioActivity) {
        this.activity = audioActivity;
    }

    @Override
    public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        AudioActivity activity = this.activity;
        switch (what) {
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                activity.prepared = false;
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                activity.prepared = true;
                break;
            default:
                break;
        }
        // Returns true for every info code, including the ones ignored above, which marks each of
        // them as handled.
        return true;
    }
}
