package app.media.adapter;

import android.os.Bundle;

import app.status.StatusListFragment;
import app.status.StatusTabsFragment;

import java.util.ArrayList;

/**
 * Pager with one page per element of items.
 */
public final class MediaPagerAdapter extends X0.e_2 {

    public final ArrayList items;
    public final String title;

    public MediaPagerAdapter(j.h_2 activity,
                             ArrayList items, String title) {
        super(activity.l(), activity.A);
        this.items = items;
        this.title = title;
    }

    @Override
    public final p0.s_2 o(int index) {
        // The last index always shows the tabs fragment, and every earlier index shows a list
        // fragment. With one item, only the tabs page appears.
        if (index == items.size() - 1) {
            return new StatusTabsFragment();
        } else {
            p0.s_2 fragment = new StatusListFragment();
            Bundle args = new Bundle();
            args.putString("TITLE", title);
            // INDEX is the pager position, so list pages are numbered starting at 0.
            args.putInt("INDEX", index);
            fragment.f0(args);
            return fragment;
        }
    }

    @Override
    public final int a() {
        return items.size();
    }
}
