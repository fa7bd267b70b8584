package app.media.adapter;

import android.view.View;

import com.pelvavex.statusdownloader.photo.video.MyActivity.FullStatusActivity;
import com.pelvavex.statusdownloader.photo.video.util.JzvdStd;

import app.click.AppUtils;

/**
 * Saves the shown item using the shared Uri and listener held statically on MediaAdapter.
 */
public final class PlayClickListener implements android.view.View.OnClickListener {
    public final boolean isSaved;
    public final FullStatusActivity activity;
    public final String path;
    public final JzvdStd videoPlayer;

    public PlayClickListener(FullStatusActivity fullStatusActivity, String str, boolean z, JzvdStd jzvdStd) {
        this.activity = fullStatusActivity;
        this.path = str;
        this.isSaved = z;
        this.videoPlayer = jzvdStd;
    }

    @Override
    public void onClick(View view) {
        FullStatusActivity fullStatusActivity = this.activity;
        AppUtils.startAnimation(fullStatusActivity, view);
        // Disabled briefly so a double tap does not start two saves.
        AppUtils.disableTemporarily(view);
        MediaAdapter.saveMedia(fullStatusActivity, MediaAdapter.currentUri, this.path, this.isSaved, MediaAdapter.listener, this.videoPlayer);
    }
}
