package app.actions;

import app.callbacks.CloseCallback;
import app.callbacks.DismissCallback;
import com.pelvavex.statusdownloader.photo.video.MyActivity.DirectChatActivity;

public final class DirectChatCloseListener implements CloseCallback, DismissCallback {
    public final DirectChatActivity activity;

    public DirectChatCloseListener(DirectChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismissed() {
        // Both dismiss and cancel close the screen.
        activity.finish();
    }

    @Override
    public void onCancelled() {
        activity.finish();
    }
}
