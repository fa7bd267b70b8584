/*
 * Keeps the bottom navigation's checked item in step with the ViewPager2 page. On every page
 * change it also ends any action mode held in the static fields of three fragment classes.
 */
package app.actions;

import android.util.Log;
import android.view.ActionMode;
import android.view.MenuItem;

import androidx.viewpager2.widget.ViewPager2;

import app.status.OldStatusesFragment;
import app.status.StatusListFragment;
import app.status.SavedFilesFragment;

import com.pelvavex.statusdownloader.photo.video.MyActivity.HomeActivity;

public final class HomePageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final HomeActivity homeActivity;
    public final int pageCount;


    public HomePageChangeListener(HomeActivity homeActivity, int pageCount) {
        this.homeActivity = homeActivity;
        this.pageCount = pageCount;
    }


    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }


    @Override
    public final void onPageSelected(int position) {
        // The three action modes are static fields, so they are finished here whichever page owned
        // them.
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
        HomeActivity homeActivity = this.homeActivity;
        MenuItem menuItem = homeActivity.menuItem;
        // The previously remembered item is unchecked; before any page has been recorded, item 0
        // is unchecked instead.
        if (menuItem != null) {
            menuItem.setChecked(false);
        } else {
            homeActivity.bottomNav.getMenu().getItem(0).setChecked(false);
        }
        // Out-of-range positions are logged and leave no item checked; for example, with pageCount
        // 4, position 4 returns here.
        if (position < 0 || position >= this.pageCount) {
            Log.e("BottomNavigation", "Invalid position: " + position);
            return;
        }
        homeActivity.bottomNav.getMenu().getItem(position).setChecked(true);
        // The item is remembered so the next page change can uncheck it.
        homeActivity.menuItem = homeActivity.bottomNav.getMenu().getItem(position);
    }
}
