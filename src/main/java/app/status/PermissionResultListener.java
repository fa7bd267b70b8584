/*
 * Serves two framework callbacks for StatusFragment: naming pager tabs and reacting to a
 * multi-permission request. Every kind sets a tab's text to the folderAdapter item at that
 * position, so kind does not change the result. A permission result continues to
 * populateFolderListLegacy only when all entries were granted; otherwise a long toast reports the
 * denial.
 */
package app.status;

import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.Map;
import java.util.Set;
import com.pelvavex.statusdownloader.photo.video.R;

public final class PermissionResultListener implements TabLayoutMediator.TabConfigurationStrategy, ActivityResultCallback {
    public final StatusFragment owner;
    public final int kind;

    public PermissionResultListener(StatusFragment statusFragment, int kind) {
        this.kind = kind;
        this.owner = statusFragment;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        switch (this.kind) {
            case 0:
                // folderAdapter must already be set and hold CharSequence items for every tab
                // position, or the cast or the get throws.
                tab.setText((CharSequence) this.owner.folderAdapter.items.get(position));
                return;
            case 1:
                tab.setText((CharSequence) this.owner.folderAdapter.items.get(position));
                return;
            default:
                tab.setText((CharSequence) this.owner.folderAdapter.items.get(position));
                return;
        }
    }

    @Override
    public void onActivityResult(Object result) {
        // The result must be a Map with Boolean values, the shape a multiple-permission request
        // delivers; any other value type fails the cast below.
        Map map = (Map) result;
        // proceed only when every requested permission was granted
        boolean allGranted = true;
        // Every entry is checked without an early exit. An empty map leaves allGranted true, so
        // the legacy folder list still loads.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            if (!((Boolean) entry.getValue()).booleanValue()) {
                allGranted = false;
            }
        }
        if (allGranted) {
            this.owner.populateFolderListLegacy();
        } else {
            Toast.makeText(this.owner.activity, this.owner.getString(R.string.storage_permission_denied), Toast.LENGTH_LONG).show();
        }
    }
}
