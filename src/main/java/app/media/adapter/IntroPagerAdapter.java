/*
 * Builds the intro pager's page list once, at construction, as a list of type codes, and turns a
 * code into a fragment each time ViewPager2 asks for a position. Codes 1 and 3 are added only when
 * AdsUtils.isAvailable, fullScreenNativeAdsEnabled and isNativeAdAllowed all hold, so the pager
 * has either five pages or three. Each fragment gets an empty arguments Bundle and the matching
 * constructor view through its pageView field.
 */
package app.media.adapter;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.gms.internal.measurement.AdsUtils;
import com.pelvavex.statusdownloader.photo.video.MyActivity.IntroActivity;

import app.intro.AboutFragment;
import app.intro.CallsFragment;
import app.intro.ChatsFragment;
import app.intro.SettingsFragment;
import app.intro.StatusFragment;

import java.util.ArrayList;

public final class IntroPagerAdapter extends FragmentStateAdapter {

    public final View chatsView;
    public final View statusView;
    public final View callsView;
    public final View settingsView;
    public final View aboutView;
    /**
     * Holds Integer codes in page order; the position passed to createFragment indexes this list
     * and is not itself the code.
     */
    public final ArrayList pageTypes;

    public IntroPagerAdapter(IntroActivity introActivity, View chatsView, View statusView, View callsView, View settingsView, View aboutView) {
        super(introActivity.getSupportFragmentManager(), introActivity.getLifecycle());
        this.chatsView = chatsView;
        this.statusView = statusView;
        this.callsView = callsView;
        this.settingsView = settingsView;
        this.aboutView = aboutView;
        pageTypes = new ArrayList();
        pageTypes.add(0);
        // With the checks false the list is [0, 2, 4], so position 1 maps to code 2 and a
        // CallsFragment; with them true it is [0, 1, 2, 3, 4].
        if (AdsUtils.isAvailable(introActivity) && introActivity.fullScreenNativeAdsEnabled && introActivity.isNativeAdAllowed()) {
            pageTypes.add(1);
        }
        pageTypes.add(2);
        if (AdsUtils.isAvailable(introActivity) && introActivity.fullScreenNativeAdsEnabled && introActivity.isNativeAdAllowed()) {
            pageTypes.add(3);
        }
        pageTypes.add(4);
    }

    @Override
    public final Fragment createFragment(int index) {
        // The element is unboxed from Integer; code 0 has no case of its own and falls to the
        // default branch, which gives a ChatsFragment.
        switch (((Integer) pageTypes.get(index))) {
            case 1:
                StatusFragment statusFragment = new StatusFragment();
                Bundle bundle = new Bundle();
                statusFragment.setArguments(bundle);
                statusFragment.pageView = statusView;
                return statusFragment;
            case 2:
                CallsFragment callsFragment = new CallsFragment();
                Bundle bundle2 = new Bundle();
                callsFragment.setArguments(bundle2);
                callsFragment.pageView = callsView;
                return callsFragment;
            case 3:
                SettingsFragment settingsFragment = new SettingsFragment();
                Bundle bundle3 = new Bundle();
                settingsFragment.setArguments(bundle3);
                settingsFragment.pageView = settingsView;
                return settingsFragment;
            case 4:
                AboutFragment aboutFragment = new AboutFragment();
                Bundle bundle4 = new Bundle();
                aboutFragment.setArguments(bundle4);
                aboutFragment.pageView = aboutView;
                return aboutFragment;
            default:
                ChatsFragment chatsFragment = new ChatsFragment();
                Bundle bundle5 = new Bundle();
                chatsFragment.setArguments(bundle5);
                chatsFragment.pageView = chatsView;
                return chatsFragment;
        }
    }

    @Override
    public final int getItemCount() {
        // The count follows the list built in the constructor, so it is 3 or 5 and does not change
        // afterwards.
        return pageTypes.size();
    }
}
