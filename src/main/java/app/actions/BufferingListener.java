/*
 * Logs the buffered position in milliseconds as duration times percent over 100, cut to an int;
 * 1001 ms at 50% logs 500.0.
 */
package app.actions;

import android.media.MediaPlayer;
import android.util.Log;

public final class BufferingListener implements MediaPlayer.OnBufferingUpdateListener {
    public BufferingListener() {
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
        Log.e("bufferingLevel", "" + ((double) ((int) (mediaPlayer.getDuration() * (percent / 100.0)))));
    }
}
