package app.media.adapter;

import com.pelvavex.statusdownloader.photo.video.MyActivity.HomeActivity;

import java.util.ArrayList;

import status.PageFragment;
import app.status.SettingsFragment;
import app.status.StatusFragment;
import app.status.StatusFragment2;
import status.StatusListFragment;
import app.status.StatusTabsFragment;

/**
 * Mode 0 pages over four fragments built once here; mode 1 builds a fresh page for each position
 * from the passed list.
 */
public final class StatusPagerAdapter extends X0.e_2 {
    public final int mode;
    public final ArrayList items;

    public StatusPagerAdapter(HomeActivity homeActivity) {
        super(homeActivity.l(), homeActivity.A);
        this.mode = 0;
        this.items = new ArrayList<>();
        this.items.add(new StatusFragment());
        this.items.add(new StatusFragment2());
        this.items.add(new StatusListFragment());
        this.items.add(new SettingsFragment());
    }

    @Override
    public p0.s_2 o(int i) {
        switch (this.mode) {
            case 1:    
                return new PageFragment(i);
            default:
                return (p0.s_2) this.items.get(i);
        }
    }

    @Override
    public int a() {
        switch (this.mode) {
            case 0:    
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    public StatusPagerAdapter(StatusTabsFragment statusTabsFragment, ArrayList arrayList) {
        super(statusTabsFragment.v(), statusTabsFragment.k0);
        // The list is held as passed, so later changes to it change the page count.
        this.mode = 1;
        this.items = arrayList;
    }
}
