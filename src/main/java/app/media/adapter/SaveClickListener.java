/*
 * Handles a tap on a full-screen status's save control. It calls AppUtils to animate and
 * temporarily disable the tapped view, then hands the stored path, saved flag and player to
 * MediaAdapter.saveMedia.
 */
package app.media.adapter;

import android.view.View;

import com.pelvavex.statusdownloader.photo.video.MyActivity.FullStatusActivity;
import com.pelvavex.statusdownloader.photo.video.util.JzvdStd;

import app.click.AppUtils;

/**
 * Saves the shown item using the shared Uri and permission launcher held statically on MediaAdapter.
 */
public final class SaveClickListener implements android.view.View.OnClickListener {
    /**
     * Passed unchanged to saveMedia; the listener never branches on it.
     */
    public final boolean isSaved;
    public final FullStatusActivity activity;
    public final String path;
    public final JzvdStd videoPlayer;

    public SaveClickListener(FullStatusActivity activity, String path, boolean isSaved, JzvdStd videoPlayer) {
        this.activity = activity;
        this.path = path;
        this.isSaved = isSaved;
        this.videoPlayer = videoPlayer;
    }

    @Override
    public void onClick(View view) {
        FullStatusActivity fullStatusActivity = this.activity;
        AppUtils.startAnimation(fullStatusActivity, view);
        AppUtils.disableTemporarily(view);
        // currentUri and permissionLauncher are read at click time, not at construction, so
        // whatever those static fields hold when the view is tapped is what saveMedia receives.
        MediaAdapter.saveMedia(fullStatusActivity, MediaAdapter.currentUri, this.path, this.isSaved, MediaAdapter.permissionLauncher, this.videoPlayer);
    }
}
