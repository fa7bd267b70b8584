package app.ads;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import app.admodel.AdResult;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * One ad load over up to three ad units, tried in order: the high-floor unit (highFloorAdId), the
 * medium-floor unit, then the default unit. Each unit has its id (null when it is left out), the
 * ad it loaded and whether it failed, for the screens to observe.
 */
public final class AdLoadState {
    public String highFloorAdId;
    public final MutableLiveData<AdResult> highFloorAdLoaded = new MutableLiveData<>();
    /**
     * The failed flags start at false, but the loaded values start unset (null).
     */
    public final MutableLiveData<Boolean> highFloorAdFailed = new MutableLiveData<>(false);

    public String mediumFloorAdId;
    public final MutableLiveData<AdResult> mediumFloorAdLoaded = new MutableLiveData<>();
    public final MutableLiveData<Boolean> mediumFloorAdFailed = new MutableLiveData<>(false);

    public String defaultAdId;
    public final MutableLiveData<AdResult> defaultAdLoaded = new MutableLiveData<>();
    public final MutableLiveData<Boolean> defaultAdFailed = new MutableLiveData<>(false);

    public AdDismissListener dismissListener;
    public AdShownListener shownListener;
    public AdLoadFailListener loadFailListener;

    /**
     * A null id leaves that unit out of the load.
     */
    public AdLoadState(String highFloorId, String mediumFloorId, String defaultId) {
        this.highFloorAdId = highFloorId;
        this.mediumFloorAdId = mediumFloorId;
        this.defaultAdId = defaultId;
    }

    /** The ad of whichever unit loaded, or null. */
    public AdResult getLoadedAd() {
        // Checked from high to default floor: the first unit that loaded wins even if a lower one
        // also did.
        if (highFloorAdLoaded.getValue() != null) {
            return highFloorAdLoaded.getValue();
        }
        if (mediumFloorAdLoaded.getValue() != null) {
            return mediumFloorAdLoaded.getValue();
        }
        return defaultAdLoaded.getValue();
    }

    /**
     * Shows the loaded interstitial; with none, the dismiss listener is told at once, so the
     * screen goes on as it does after the ad.
     */
    public void show(Activity activity) {
        AdResult result = getLoadedAd();
        // A loaded native ad counts as no ad here. The dismiss listener runs, so the screen moves
        // on.
        if (result == null || !(result.ad instanceof InterstitialAd)) {
            if (dismissListener != null) {
                dismissListener.onAdDismissed();
            }
            return;
        }
        InterstitialAd interstitialAd = (InterstitialAd) result.ad;
        // The callback is set before show, so none of its events is missed.
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                if (dismissListener != null) {
                    dismissListener.onAdDismissed();
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                // A dismiss listener that also implements AdShowFailListener gets the failure
                // instead. Any other gets onAdDismissed, so the screen moves on either way.
                if (dismissListener instanceof AdShowFailListener) {
                    ((AdShowFailListener) dismissListener).onAdShowFailed();
                } else if (dismissListener != null) {
                    dismissListener.onAdDismissed();
                }
            }

            @Override
            public void onAdShowedFullScreenContent() {
                if (shownListener != null) {
                    shownListener.onAdShown();
                }
            }
        });
        // Nothing here clears the loaded value; getLoadedAd still returns this ad after it is
        // shown.
        interstitialAd.show(activity);
    }
}
