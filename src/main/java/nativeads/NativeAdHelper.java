/*
 * Loads Google Mobile Ads banners, native ads and interstitials from a chain of up to three ad
 * unit ids. Each public load method builds an AdLoadState that holds the ids and listeners, then
 * calls loadUnit at tier 0. A failure callback calls loadUnit again at the next tier, and each
 * outcome is recorded in that tier's LiveData. Once no tier is left, loadUnit hides the view if
 * asked and reports the failure. Native ads loaded without a view wait in the state until
 * showNative places them. Paid-impression revenue is logged separately to Firebase Analytics.
 */
package nativeads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;

import app.admodel.AdResult;
import app.ads.AdDismissListener;
import app.ads.AdLoadFailListener;
import app.ads.AdLoadState;
import app.ads.AdShownListener;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelvavex.statusdownloader.photo.video.MyActivity.HomeActivity;

/**
 * The app's ad loader. Each load tries the high-floor, medium-floor and default ad units in that
 * order (a null id leaves a unit out) and stops at the first one that fills.
 */
public final class NativeAdHelper {
    /**
     * This is the only format value the view-taking loadNativeAd checks; every other value loads a
     * native ad.
     */
    public static final int FORMAT_BANNER = 1;

    /**
     * The context for every AdView, AdLoader and interstitial that loadUnit builds.
     */
    public final Activity activity;

    public NativeAdHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Loads a banner (format 1) or a native ad (any other format) into adView. When every unit
     * fails, adView is hidden if hideOnFailure, and the listener is told if it takes failures.
     */
    public void loadNativeAd(View adView, int adFormat, int layoutStyle, AdShownListener listener, boolean hideOnFailure,
                             String highId, String mediumId, String defaultId) {
        AdLoadState state = new AdLoadState(highId, mediumId, defaultId);
        state.shownListener = listener;
        // The failure listener is set only when the same object also implements
        // AdLoadFailListener; a plain AdShownListener is not told when every tier fails.
        state.loadFailListener = listener instanceof AdLoadFailListener ? (AdLoadFailListener) listener : null;
        loadUnit(state, 0, adFormat == FORMAT_BANNER ? UnitKind.BANNER : UnitKind.NATIVE, adView, hideOnFailure);
    }

    /** Loads a native ad to be shown later through showNative. */
    public AdLoadState loadNativeAd(String highId, String mediumId, String defaultId) {
        AdLoadState state = new AdLoadState(highId, mediumId, defaultId);
        // With no view and no listeners, a native ad that loads is only stored in its tier's
        // LiveData and nothing is announced.
        loadUnit(state, 0, UnitKind.NATIVE, null, false);
        return state;
    }

    /** Shows a native ad loaded by loadNativeAd(String...) in adView, or hides adView when there is none. */
    public void showNative(Activity activity, View adView, boolean hideOnFailure, int layoutStyle, AdLoadState state) {
        // A null state, or one with no ad loaded yet (for example, a load still in flight), falls
        // through to the hide branch; nothing retries later. When hideOnFailure is set, adView
        // must not be null.
        AdResult result = state == null ? null : state.getLoadedAd();
        if (result != null && adView instanceof NativeAdView) {
            HomeActivity.populateNativeAd((NativeAd) result.ad, (NativeAdView) adView);
        } else if (hideOnFailure) {
            adView.setVisibility(View.GONE);
        }
    }

    /** Loads an interstitial; AdLoadState.show puts it on screen and tells dismissListener after. */
    public AdLoadState loadInterstitial(AdDismissListener dismissListener, AdShownListener shownListener,
                                        AdLoadFailListener loadFailListener, String highId, String mediumId, String defaultId) {
        AdLoadState state = new AdLoadState(highId, mediumId, defaultId);
        state.dismissListener = dismissListener;
        state.shownListener = shownListener;
        state.loadFailListener = loadFailListener;
        // No view is passed, so a failure of every tier reaches only loadFailListener.
        loadUnit(state, 0, UnitKind.INTERSTITIAL, null, false);
        return state;
    }

    /**
     * Picks which ad object and which callbacks loadUnit uses.
     */
    private enum UnitKind { BANNER, NATIVE, INTERSTITIAL }

    /**
     * Tier 0, 1 or 2 selects the id and the LiveData pair to report into. A tier is tried only
     * after the one before it has failed, never alongside it. Example: with a null high id, a
     * failing medium unit and a filling default unit, tier 0 is skipped, mediumFloorAdFailed
     * becomes true, and defaultAdLoaded receives the ad.
     */
    private void loadUnit(AdLoadState state, int tier, UnitKind kind, View adView, boolean hideOnFailure) {
        // Tier 3 is reached only after all three units have been skipped or have failed.
        if (tier > 2) {
            if (adView != null && hideOnFailure) {
                adView.setVisibility(View.GONE);
            }
            if (state.loadFailListener != null) {
                state.loadFailListener.onAdLoadFailed();
            }
            return;
        }
        String unitId = tier == 0 ? state.highFloorAdId : tier == 1 ? state.mediumFloorAdId : state.defaultAdId;
        MutableLiveData<AdResult> loaded = tier == 0 ? state.highFloorAdLoaded : tier == 1 ? state.mediumFloorAdLoaded : state.defaultAdLoaded;
        MutableLiveData<Boolean> failed = tier == 0 ? state.highFloorAdFailed : tier == 1 ? state.mediumFloorAdFailed : state.defaultAdFailed;
        // A skipped tier leaves its failed LiveData untouched.
        if (unitId == null || unitId.isEmpty()) {
            loadUnit(state, tier + 1, kind, adView, hideOnFailure);
            return;
        }
        // LiveData.setValue must run on the main thread. The next tier starts only after this
        // tier's failure has been recorded.
        Runnable onFailed = () -> {
            failed.setValue(true);
            loadUnit(state, tier + 1, kind, adView, hideOnFailure);
        };
        AdRequest request = new AdRequest.Builder().build();
        switch (kind) {
            case BANNER: {
                // Each banner attempt builds a new AdView, so a banner that failed is never
                // reused.
                AdView banner = new AdView(activity);
                banner.setAdUnitId(unitId);
                banner.setAdSize(AdSize.BANNER);
                banner.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        ((ViewGroup) adView).removeAllViews();
                        ((ViewGroup) adView).addView(banner);
                        loaded.setValue(new AdResult(banner, unitId));
                        if (state.shownListener != null) {
                            state.shownListener.onAdShown();
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        onFailed.run();
                    }
                });
                banner.loadAd(request);
                return;
            }
            case NATIVE: {
                AdLoader loader = new AdLoader.Builder(activity, unitId)
                        .forNativeAd(nativeAd -> {
                            loaded.setValue(new AdResult(nativeAd, unitId));
                            if (adView instanceof NativeAdView) {
                                HomeActivity.populateNativeAd(nativeAd, (NativeAdView) adView);
                                if (state.shownListener != null) {
                                    state.shownListener.onAdShown();
                                }
                            }
                        })
                        .withAdListener(new AdListener() {
                            @Override
                            public void onAdFailedToLoad(LoadAdError error) {
                                onFailed.run();
                            }
                        })
                        .build();
                loader.loadAd(request);
                return;
            }
            default:
                // Nothing is shown or announced here; the loaded interstitial waits in its tier's
                // LiveData.
                InterstitialAd.load(activity, unitId, request, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        loaded.setValue(new AdResult(interstitialAd, unitId));
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        onFailed.run();
                    }
                });
        }
    }

    /** What an ad earned (value in currency units), logged to analytics with its format and unit. */
    public static void logPaidEvent(Context context, String adFormat, String adUnitId, double value, String currency) {
        // The value is passed through unchanged, with the currency code sent alongside it.
        Bundle params = new Bundle();
        params.putString("ad_format", adFormat);
        params.putString("ad_unit_id", adUnitId);
        params.putDouble("value", value);
        params.putString("currency", currency);
        // Logged under the event name "paid_ad_impression" with the four parameters above.
        FirebaseAnalytics.getInstance(context).logEvent("paid_ad_impression", params);
    }
}
