/*
 * Serves the full status screen as both ad listener and permission result callback. Either ad
 * outcome closes the screen, and a permission result may start saving the shown file.
 */
package app.actions;

import androidx.activity.result.ActivityResultCallback;
import androidx.documentfile.provider.DocumentFile;

import app.ads.AdDismissListener;
import app.ads.AdShowFailListener;
import app.click.AppUtils;
import app.media.adapter.MediaAdapter;
import com.pelvavex.statusdownloader.photo.video.MyActivity.FullStatusActivity;

import java.util.Map;

public final class FullStatusCallbacks implements AdDismissListener, ActivityResultCallback, AdShowFailListener {
    public final FullStatusActivity activity;

    public FullStatusCallbacks(FullStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissed() {
        activity.finish();
    }

    @Override
    public void onActivityResult(Object result) {
        // The result maps each requested permission to whether it was granted. One false entry
        // blocks the save, while an empty map counts as all granted.
        Map<String, Boolean> map = (Map<String, Boolean>) result;
        FullStatusActivity activity = this.activity;
        boolean allAllowed = true;
        for (Map.Entry<String, Boolean> entry : map.entrySet()) {
            if (!entry.getValue()) {
                allAllowed = false;
            }
        }
        // Saving also needs the document at activity.path to exist.
        if (allAllowed && DocumentFile.fromSingleUri(activity, AppUtils.getUriFromPath(activity, activity.path)).exists()) {
            MediaAdapter.saveFileInBackground(activity, activity.path);
        }
    }

    @Override
    public void onAdShowFailed() {
        activity.finish();
    }
}
