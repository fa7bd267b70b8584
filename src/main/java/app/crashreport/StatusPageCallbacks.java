package app.crashreport;

import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import com.pelvavex.statusdownloader.photo.video.R;

import java.util.Map;

import app.status.SaveMediaTask;
import app.status.OldStatusesFragment;
import app.status.SavedFilesFragment;

/**
 * One callback class for several screens; kind tells the job and what target is.
 * 15: media-permission result of the saved-files gallery (SavedFilesFragment): reload it.
 * 16: media-permission result of the old-statuses list (OldStatusesFragment), asked for by its save
 * action: save the selection.
 * Without every permission, both only ask for it in a toast.
 */
public final class StatusPageCallbacks implements ActivityResultCallback, TabLayoutMediator.TabConfigurationStrategy {
    public final int kind;
    public final Object target;

    public StatusPageCallbacks(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Kind 14: the tabs of StatusTabsFragment, titled from target, its list of tab names. */
    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // For kind 14, target must be a List of CharSequence with at least as many entries as
        // there are tabs.
        tab.setText((CharSequence) ((java.util.List) target).get(position));
    }

    @Override
    public void onActivityResult(Object result) {
        // The result is a permission-to-granted map: one denial makes allGranted false, and an
        // empty map counts as all granted.
        boolean allGranted = !((Map<String, Boolean>) result).containsValue(false);
        // Any kind other than 15 and 16 ignores the result.
        switch (kind) {
            case 15: {
                SavedFilesFragment fragment = (SavedFilesFragment) target;
                if (allGranted) {
                    fragment.loadStatuses();
                } else {
                    Toast.makeText(fragment.requireContext(), R.string.grant_storage_permission, Toast.LENGTH_LONG).show();
                }
                return;
            }
            case 16: {
                OldStatusesFragment fragment = (OldStatusesFragment) target;
                if (allGranted) {
                    // The save runs with the fragment's action-mode callback, kind 0, as soon as
                    // permission comes back.
                    new SaveMediaTask(fragment.actionModeCallback, 0).execute();
                } else {
                    Toast.makeText(fragment.requireContext(), R.string.grant_storage_permission, Toast.LENGTH_LONG).show();
                }
                return;
            }
        }
    }
}
