/*
 * Marks every player error handled by returning true, so the completion listener is not then
 * called.
 */
package app.actions;

import android.media.MediaPlayer;

public final class ErrorListener implements MediaPlayer.OnErrorListener {
    public ErrorListener() {
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        return true;
    }
}
