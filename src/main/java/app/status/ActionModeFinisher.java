package app.status;

import android.view.ActionMode;

import com.google.android.material.tabs.TabLayout;

/**
 * Tab listener whose only work is on unselect, which finishes every open selection mode so no selection
 * carries over from one tab to the next.
 */
public final class ActionModeFinisher implements TabLayout.OnTabSelectedListener {

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    // Ends any open selection mode in the status lists.
    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        if (StatusListFragment.actionMode != null) {
            StatusListFragment.actionMode.finish();
        }
        // Each holder's mode is checked for null since a list that never entered selection has
        // none to finish.
        if (SavedFilesFragment.actionMode != null) {
            SavedFilesFragment.actionMode.finish();
        }
        if (OldStatusesFragment.actionMode != null) {
            OldStatusesFragment.actionMode.finish();
        }
    }
}
