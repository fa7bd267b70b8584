/*
 * Pages over items: the last position becomes a StatusTabsFragment and every earlier one a
 * StatusListFragment carrying the shared title and its own index. Only the size of items is read.
 */
package app.media.adapter;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.status.StatusListFragment;
import app.status.StatusTabsFragment;

import java.util.ArrayList;

public final class MediaPagerAdapter extends FragmentStateAdapter {

    public final ArrayList items;
    public final String title;

    public MediaPagerAdapter(AppCompatActivity activity,
                             ArrayList items, String title) {
        super(activity.getSupportFragmentManager(), activity.getLifecycle());
        this.items = items;
        this.title = title;
    }

    @Override
    public final Fragment createFragment(int index) {
        // With three items, positions 0 and 1 get list fragments with INDEX 0 and 1, and position
        // 2 gets the tabs fragment.
        if (index == items.size() - 1) {
            return new StatusTabsFragment();
        } else {
            Fragment fragment = new StatusListFragment();
            Bundle args = new Bundle();
            args.putString("TITLE", title);
            args.putInt("INDEX", index);
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
