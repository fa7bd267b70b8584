/*
 * Runs when a StatusListFragment media-permission request returns with a map from each requested
 * permission to whether it was granted. When nothing was refused, legacy storage loads the list
 * through LayoutBinding, while scoped storage lists the folder through its document tree on the
 * fragment's fileExecutor. Any refusal gets a toast and the storage warning.
 */
package app.status;

import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import com.pelvavex.statusdownloader.photo.video.R;

import java.util.Map;

import app.click.AppUtils;
import app.media.MediaCompat;
import app.task.TaskWrapper;
import app.tasks3.LayoutBinding;

/**
 * Result of a StatusListFragment media-permission request (kind 0 to read the list, 1 to save):
 * once every permission is granted the list is loaded, otherwise the storage warning shows.
 */
public final class PermissionResultCallback implements ActivityResultCallback<Map<String, Boolean>> {
    public final StatusListFragment fragment;
    public final int kind;

    public PermissionResultCallback(StatusListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Map<String, Boolean> result) {
        // With no host activity nothing is done, since the toast below needs it as its context.
        if (fragment.hostActivity == null) {
            return;
        }
        // An empty result map also counts as fully granted here.
        if (!result.containsValue(false)) {
            if (!MediaCompat.isScopedStorage()) {
                new LayoutBinding(4, fragment).scheduleLoad();
            } else if (fragment.hasPersistedAccess(fragment.relativeStatusPath)) {
                fragment.pendingUri = Uri.parse(AppUtils.toTreeUri(fragment.relativeStatusPath));
                fragment.fileExecutor.execute(new DocumentListTask(new TaskWrapper(9, fragment), 0));
            }
        } else {
            Toast.makeText(fragment.hostActivity, fragment.getString(R.string.toast_message_10), Toast.LENGTH_LONG).show();
            fragment.storagePermissionWarning.setVisibility(View.VISIBLE);
        }
    }
}
