/*
 * Supplies pages to a ViewPager2 in one of two modes fixed by the constructor. Built from
 * HomeActivity, mode 0 creates four fragments up front and returns those same instances by
 * position. Built from StatusTabsFragment, mode 1 uses the caller's list only for its size and
 * creates a fresh OldStatusesFragment with the position for each page.
 */
package app.media.adapter;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.pelvavex.statusdownloader.photo.video.MyActivity.HomeActivity;

import java.util.ArrayList;

import app.status.SettingsFragment;
import app.status.StatusFragment;
import app.status.OldStatusesFragment;
import app.status.SavedFilesFragment;
import app.status.StatusTabsFragment;

public final class StatusPagerAdapter extends FragmentStateAdapter {
    public final int mode;
    public final ArrayList items;

    public StatusPagerAdapter(HomeActivity homeActivity) {
        super(homeActivity.getSupportFragmentManager(), homeActivity.getLifecycle());
        this.mode = 0;
        this.items = new ArrayList<>();
        this.items.add(new StatusFragment());
        this.items.add(new OldStatusesFragment());
        this.items.add(new SavedFilesFragment());
        this.items.add(new SettingsFragment());
    }

    @Override
    public Fragment createFragment(int position) {
        switch (this.mode) {
            case 1:    
                return new OldStatusesFragment(position);
            default:
                // Returns the pre-built instance rather than a new one: positions 0 to 3 map to
                // status, old statuses, saved files and settings.
                return (Fragment) this.items.get(position);
        }
    }

    @Override
    public int getItemCount() {
        switch (this.mode) {
            case 0:    
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    public StatusPagerAdapter(StatusTabsFragment statusTabsFragment, ArrayList arrayList) {
        super(statusTabsFragment.getChildFragmentManager(), statusTabsFragment.getLifecycle());
        this.mode = 1;
        this.items = arrayList;
    }
}
