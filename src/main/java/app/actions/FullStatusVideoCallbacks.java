package app.actions;

import app.callbacks.CloseCallback;
import app.callbacks.ErrorCallback;
import com.pelvavex.statusdownloader.photo.video.MyActivity.FullStatusVideoActivity;

/**
 * Both close and failure end the video screen.
 */
public final class FullStatusVideoCallbacks implements CloseCallback, ErrorCallback {
    public final FullStatusVideoActivity activity;

    public FullStatusVideoCallbacks(FullStatusVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismissed() {
        activity.finish();
    }

    @Override
    public void onFailure() {
        activity.finish();
    }
}
