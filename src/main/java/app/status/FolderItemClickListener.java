/*
 * Handles a choice in the folder dropdown by rebuilding the pager for the chosen folder name. Both
 * kinds reset the dropdown to its first entry and finish any open selection mode on the three list
 * screens. They then set a new MediaPagerAdapter built from items and the chosen name, and store
 * the position and the name through EmotiLoader. Only kind 0 also attaches a new TabLayoutMediator
 * for the tab titles.
 */
package app.status;

import android.view.ActionMode;
import android.view.View;
import android.widget.AdapterView;

import com.google.android.material.tabs.TabLayoutMediator;

import app.media.adapter.MediaPagerAdapter;
import prefs.EmotiLoader;

import java.util.ArrayList;

public final class FolderItemClickListener implements AdapterView.OnItemClickListener {
    public final StatusFragment owner;
    public final String[] names;
    /**
     * Every adapter this listener creates gets this same items list, while names supplies the
     * folder picked by position.
     */
    public final ArrayList items;
    // 0 also re-attaches the tab titles to the pager
    public final int kind;

    public FolderItemClickListener(StatusFragment statusFragment, String[] names, ArrayList items, int kind) {
        this.kind = kind;
        this.owner = statusFragment;
        this.names = names;
        this.items = items;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        switch (this.kind) {
            case 0:
                StatusFragment statusFragment = this.owner;
                statusFragment.folderDropdown.setSelection(0);
                // Finishing each open mode runs its onDestroyActionMode, which empties that
                // screen's selection, so no selected position carries over into the new pager
                // content.
                ActionMode actionMode = StatusListFragment.actionMode;
                if (actionMode != null) {
                    actionMode.finish();
                }
                ActionMode actionMode2 = SavedFilesFragment.actionMode;
                if (actionMode2 != null) {
                    actionMode2.finish();
                }
                ActionMode actionMode3 = OldStatusesFragment.actionMode;
                if (actionMode3 != null) {
                    actionMode3.finish();
                }
                String[] folders = this.names;
                // A position past the end of names leaves the pager untouched, but the dropdown
                // reset and the finished modes above have already taken effect.
                if (position < folders.length) {
                    statusFragment.folderAdapter = new MediaPagerAdapter(statusFragment.activity, this.items, folders[position]);
                    statusFragment.viewPager.setAdapter(statusFragment.folderAdapter);
                    // The mediator is attached after setAdapter because TabLayoutMediator needs
                    // the pager's adapter at attach time. Strategy kind 3 falls to the default
                    // case of onConfigureTab, which titles each tab from folderAdapter.items at
                    // its position.
                    new TabLayoutMediator(statusFragment.tabLayout, statusFragment.viewPager, new PermissionResultListener(statusFragment, 3)).attach();
                    // Both the index, under selected, and the folder name, under SELECTED_WP, are
                    // stored.
                    EmotiLoader.getInstance(statusFragment.activity).putInt("selected", Integer.valueOf(position));
                    EmotiLoader.getInstance(statusFragment.activity).putString("SELECTED_WP", folders[position]);
                    return;
                }
                return;
            default:
                StatusFragment statusFragment2 = this.owner;
                statusFragment2.folderDropdown.setSelection(0);
                ActionMode actionMode4 = StatusListFragment.actionMode;
                if (actionMode4 != null) {
                    actionMode4.finish();
                }
                ActionMode actionMode5 = SavedFilesFragment.actionMode;
                if (actionMode5 != null) {
                    actionMode5.finish();
                }
                ActionMode actionMode6 = OldStatusesFragment.actionMode;
                if (actionMode6 != null) {
                    actionMode6.finish();
                }
                String[] folderNames = this.names;
                if (position < folderNames.length) {
                    statusFragment2.folderAdapter = new MediaPagerAdapter(statusFragment2.activity, this.items, folderNames[position]);
                    statusFragment2.viewPager.setAdapter(statusFragment2.folderAdapter);
                    EmotiLoader.getInstance(statusFragment2.activity).putInt("selected", Integer.valueOf(position));
                    EmotiLoader.getInstance(statusFragment2.activity).putString("SELECTED_WP", folderNames[position]);
                    return;
                }
                return;
        }
    }
}
