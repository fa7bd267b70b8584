package app.actions;

import com.google.android.gms.internal.measurement.t1_2;
import app.callbacks.CloseCallback;
import app.callbacks.ErrorCallback;
import app.click.AppUtils;
import app.media.adapter.MediaAdapter;
import app.results.MenuItemClickListener;
import com.pelvavex.statusdownloader.photo.video.MyActivity.FullStatusActivity;

import java.util.Map;

public final class FullStatusCallbacks implements CloseCallback, MenuItemClickListener, ErrorCallback {
    public final FullStatusActivity activity;

    public FullStatusCallbacks(FullStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismissed() {
        activity.finish();
    }

    @Override
    public void onPermissionsResult(Object obj) {
        // The map links each permission to whether it was granted.
        Map<String, Boolean> map = (Map<String, Boolean>) obj;
        FullStatusActivity activity = this.activity;
        boolean allAllowed = true;
        for (Map.Entry<String, Boolean> entry : map.entrySet()) {
            // A single denied permission blocks the save.
            if (!entry.getValue()) {
                allAllowed = false;
            }
        }
        // Saving also needs the check on the URI of this path to pass.
        if (allAllowed && t1_2.e(activity, AppUtils.getUriFromPath(activity, activity.path)).t()) {
            MediaAdapter.saveFileInBackground(activity, activity.path);
        }
    }

    @Override
    public void onFailure() {
        // Both closing and failure finish the activity.
        activity.finish();
    }
}
