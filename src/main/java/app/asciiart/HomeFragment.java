/*
 * Builds the home screen, a scrolling list of eleven cards plus an optional native ad slot.
 * onCreateView first checks every required view in a fixed order and throws naming the first one
 * missing. It then builds the binding and stores the shared remote-config instance, whose flags
 * decide whether an interstitial is preloaded and whether the ad slot is filled. openShowActivity
 * launches the detail screen for a card position and shows the interstitial under the same flag.
 * It reads the config stored by onCreateView, so it throws if called before that has run.
 */
package app.asciiart;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.google.android.gms.internal.measurement.AdsUtils;
import com.pelvavex.statusdownloader.photo.video.stylishtext.activities.ShowActivity;

import styles.NativeAdStyle;
import nativeads.NativeAdHelper;
import app.stylish.InterstitialAds;
import kotlin.jvm.internal.Intrinsics;
import databinding.HomeBinding;
import androidx.fragment.app.Fragment;
import config.RemoteConfig;
import com.pelvavex.statusdownloader.photo.video.R;

public final class HomeFragment extends Fragment {
    /**
     * Assigned only after every required view has been found, so it stays null if onCreateView
     * throws.
     */
    public HomeBinding binding;
    /**
     * Set in onCreateView and read again by openShowActivity.
     */
    public RemoteConfig remoteConfig;
    /**
     * Used as the intent extra key in openShowActivity, so the receiving activity must read the
     * position under "Home".
     */
    public final String screenName = "Home";
    /**
     * Filled lazily on the first ad inflation via onGetLayoutInflater(null) and reused after that.
     */
    public LayoutInflater layoutInflater;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // missingId always holds the id being checked, so a break leaves it naming the failing
        // view. For example, if homeCard3 is absent, the checks of the icons, card1 and card2
        // pass, and the exception names homeCard3.
        int missingId = R.id.homeIcon1;
        // Every required view is looked up in turn; the first one missing is reported below.
        findViews:
        {
            // Icons and titles are only checked for presence; only the cards and the ad container
            // are kept for the binding.
            if (view.findViewById(missingId) == null) break findViews;
            missingId = R.id.homeIcon2;
            if (view.findViewById(missingId) == null) break findViews;
            missingId = R.id.homeIcon3;
            if (view.findViewById(missingId) == null) break findViews;
            missingId = R.id.homeIcon4;
            if (view.findViewById(missingId) == null) break findViews;
            missingId = R.id.homeIcon5;
            if (view.findViewById(missingId) == null) break findViews;
            missingId = R.id.homeIcon6;
            if (view.findViewById(missingId) == null) break findViews;
            missingId = R.id.homeIcon7;
            if (view.findViewById(missingId) == null) break findViews;
            missingId = R.id.homeIcon8;
            if (view.findViewById(missingId) == null) break findViews;
            missingId = R.id.homeIcon9;
            if (view.findViewById(missingId) == null) break findViews;
            missingId = R.id.homeIcon10;
            if (view.findViewById(missingId) == null) break findViews;
            missingId = R.id.homeIcon11;
            if (view.findViewById(missingId) == null) break findViews;
            missingId = R.id.homeCard1;
            CardView card1 = view.findViewById(missingId);
            if (card1 == null) break findViews;
            missingId = R.id.homeCard2;
            CardView card2 = view.findViewById(missingId);
            if (card2 == null) break findViews;
            missingId = R.id.homeCard3;
            CardView card3 = view.findViewById(missingId);
            if (card3 == null) break findViews;
            missingId = R.id.homeCard4;
            CardView card4 = view.findViewById(missingId);
            if (card4 == null) break findViews;
            missingId = R.id.homeCard5;
            CardView card5 = view.findViewById(missingId);
            if (card5 == null) break findViews;
            missingId = R.id.homeCard6;
            CardView card6 = view.findViewById(missingId);
            if (card6 == null) break findViews;
            missingId = R.id.homeCard7;
            CardView card7 = view.findViewById(missingId);
            if (card7 == null) break findViews;
            missingId = R.id.homeCard8;
            CardView card8 = view.findViewById(missingId);
            if (card8 == null) break findViews;
            missingId = R.id.homeCard9;
            CardView card9 = view.findViewById(missingId);
            if (card9 == null) break findViews;
            missingId = R.id.homeCard10;
            CardView card10 = view.findViewById(missingId);
            if (card10 == null) break findViews;
            missingId = R.id.homeCard11;
            CardView card11 = view.findViewById(missingId);
            if (card11 == null) break findViews;
            missingId = R.id.nativeAd;
            CardView adContainer = view.findViewById(missingId);
            if (adContainer == null) break findViews;
            missingId = R.id.homeTitle1;
            if (view.findViewById(missingId) == null) break findViews;
            missingId = R.id.homeTitle2;
            if (view.findViewById(missingId) == null) break findViews;
            missingId = R.id.homeTitle3;
            if (view.findViewById(missingId) == null) break findViews;
            missingId = R.id.homeTitle4;
            if (view.findViewById(missingId) == null) break findViews;
            missingId = R.id.homeTitle5;
            if (view.findViewById(missingId) == null) break findViews;
            missingId = R.id.homeTitle6;
            if (view.findViewById(missingId) == null) break findViews;
            missingId = R.id.homeTitle7;
            if (view.findViewById(missingId) == null) break findViews;
            missingId = R.id.homeTitle8;
            if (view.findViewById(missingId) == null) break findViews;
            missingId = R.id.homeTitle9;
            if (view.findViewById(missingId) == null) break findViews;
            missingId = R.id.homeTitle10;
            if (view.findViewById(missingId) == null) break findViews;
            missingId = R.id.homeTitle11;
            if (view.findViewById(missingId) == null) break findViews;

            // The cast requires the layout's root to be a NestedScrollView; any other root fails
            // with ClassCastException.
            this.binding = new HomeBinding((NestedScrollView) view, card1, card2, card3, card4, card5,
                    card6, card7, card8, card9, card10, card11, adContainer);
            RemoteConfig instance = RemoteConfig.getInstance();
            this.remoteConfig = instance;
            // A null instance throws the uninitialized-property exception before any listener is
            // attached.
            if (instance == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mFirebaseRemoteConfig");
                throw null;
            } else if (instance.getBoolean("inter_style_text_home")) {
                InterstitialAds.load(requireActivity());
            }
            HomeBinding homeBinding = this.binding;
            if (homeBinding != null) {
                // Positions run 0 to 10, one per card in order, so cardN gets position N-1.
                HomeClickListener card1Listener = new HomeClickListener(this, 0);
                HomeClickListener card2Listener = new HomeClickListener(this, 1);
                HomeClickListener card3Listener = new HomeClickListener(this, 2);
                HomeClickListener card4Listener = new HomeClickListener(this, 3);
                HomeClickListener card5Listener = new HomeClickListener(this, 4);
                HomeClickListener card6Listener = new HomeClickListener(this, 5);
                HomeClickListener card7Listener = new HomeClickListener(this, 6);
                HomeClickListener card8Listener = new HomeClickListener(this, 7);
                HomeClickListener card9Listener = new HomeClickListener(this, 8);
                HomeClickListener card10Listener = new HomeClickListener(this, 9);
                HomeClickListener card11Listener = new HomeClickListener(this, 10);

                // The order of these calls does not matter: each card gets only its own listener.
                homeBinding.card1.setOnClickListener(card1Listener);
                homeBinding.card4.setOnClickListener(card4Listener);
                homeBinding.card5.setOnClickListener(card5Listener);
                homeBinding.card6.setOnClickListener(card6Listener);
                homeBinding.card7.setOnClickListener(card7Listener);
                homeBinding.card8.setOnClickListener(card8Listener);
                homeBinding.card9.setOnClickListener(card9Listener);
                homeBinding.card10.setOnClickListener(card10Listener);
                homeBinding.card11.setOnClickListener(card11Listener);
                homeBinding.card2.setOnClickListener(card2Listener);
                homeBinding.card3.setOnClickListener(card3Listener);
                // The native ad block runs only when AdsUtils.isAvailable returns true for the activity.
                if (AdsUtils.isAvailable(requireActivity())) {
                    NativeAdHelper nativeAdHelper = new NativeAdHelper(requireActivity());
                    RemoteConfig remoteConfig2 = this.remoteConfig;
                    if (remoteConfig2 != null) {
                        // The two flags are read separately. Either one alone is enough to show
                        // the ad slot, and each controls whether its own ad unit id is passed.
                        boolean defaultEnabled = remoteConfig2.getBoolean("Native_home_style_text");
                        RemoteConfig remoteConfig3 = this.remoteConfig;
                        if (remoteConfig3 != null) {
                            boolean highFloorEnabled = remoteConfig3.getBoolean("Native_home_style_text_high");
                            // Example: high-floor off and default on gives the slot, with a null
                            // high-floor id and the default unit id. Both off leaves the container
                            // untouched.
                            if (highFloorEnabled || defaultEnabled) {
                                CardView cardView = homeBinding.adContainer;
                                cardView.setVisibility(View.VISIBLE);
                                LayoutInflater adInflater = this.layoutInflater;
                                if (adInflater == null) {
                                    adInflater = onGetLayoutInflater(null);
                                    this.layoutInflater = adInflater;
                                }
                                // Inflated with no parent and attachToRoot false, then added to
                                // the card by hand so the card becomes its parent.
                                View adView = adInflater.inflate(R.layout.native_ad_layout_home, null, false);
                                Intrinsics.checkNotNullExpressionValue(adView, "inflate(...)");
                                cardView.addView(adView);
                                // The unit ids are read from a fresh getInstance() call rather
                                // than the stored field. Each id is null when its flag is false.
                                nativeAdHelper.loadNativeAd(adView, 2, 5, new NativeAdStyle(13), true, highFloorEnabled ? RemoteConfig.getInstance().getString("native_ad_unit_id_high_floor") : null, null, defaultEnabled ? RemoteConfig.getInstance().getString("native_ad_unit_id") : null);
                            }
                        }
                        else {
                            Intrinsics.throwUninitializedPropertyAccessException("mFirebaseRemoteConfig");
                            throw null;
                        }
                    }
                    else {
                        Intrinsics.throwUninitializedPropertyAccessException("mFirebaseRemoteConfig");
                        throw null;
                    }
                }
                // The root is returned whether or not the ad block ran; when it is skipped, the ad
                // container keeps whatever visibility the layout gives it.
                NestedScrollView root = homeBinding.root;
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                return root;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Reached only through a break above. getResourceName returns the full package:type/entry
        // name of the missing id.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public void openShowActivity(int position) {
        Intent intent = new Intent(getContext(), ShowActivity.class);
        // The card position travels as an int extra keyed by screenName.
        intent.putExtra(screenName, position);
        // The activity is started before the config check. A null config therefore throws only
        // after the new screen has already been launched.
        startActivity(intent);
        RemoteConfig instance = this.remoteConfig;
        if (instance == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mFirebaseRemoteConfig");
            throw null;
        }
        if (instance.getBoolean("inter_style_text_home")) {
            InterstitialAds.show(requireActivity(), new NativeAdStyle(11), new NativeAdStyle(12));
        }
    }


}
