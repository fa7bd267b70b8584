package app.ads;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import app.admodel.AdResult;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * One ad load over up to three ad units, tried in order: the high-floor unit (adUnitId), the
 * medium-floor unit, then the default unit. Each unit has its id (null when it is left out), the
 * ad it loaded and whether it failed, for the screens to observe.
 */
public final class AdLoadState {
    public String adUnitId;
    public final MutableLiveData<AdResult> loadedAd = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loadFailed = new MutableLiveData<>(false);

    public String mediumPriorityAdId;
    public final MutableLiveData<AdResult> mediumPriorityAdLoaded = new MutableLiveData<>();
    public final MutableLiveData<Boolean> mediumPriorityAdFailed = new MutableLiveData<>(false);

    public String highPriorityAdId;
    public final MutableLiveData<AdResult> highPriorityAdLoaded = new MutableLiveData<>();
    public final MutableLiveData<Boolean> highPriorityAdFailed = new MutableLiveData<>(false);

    public AdDismissListener dismissListener;
    public AdShownListener shownListener;
    public AdLoadFailListener loadFailListener;

    public AdLoadState(String highFloorId, String mediumFloorId, String defaultId) {
        this.adUnitId = highFloorId;
        this.mediumPriorityAdId = mediumFloorId;
        this.highPriorityAdId = defaultId;
    }

    /** The ad of whichever unit loaded, or null. */
    public AdResult getLoadedAd() {
        if (loadedAd.getValue() != null) {
            return loadedAd.getValue();
        }
        if (mediumPriorityAdLoaded.getValue() != null) {
            return mediumPriorityAdLoaded.getValue();
        }
        return highPriorityAdLoaded.getValue();
    }

    /**
     * Shows the loaded interstitial; with none, the dismiss listener is told at once, so the
     * screen goes on as it does after the ad.
     */
    public void show(Activity activity) {
        AdResult result = getLoadedAd();
        if (result == null || !(result.ad instanceof InterstitialAd)) {
            if (dismissListener != null) {
                dismissListener.onAdDismissed();
            }
            return;
        }
        InterstitialAd interstitialAd = (InterstitialAd) result.ad;
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                if (dismissListener != null) {
                    dismissListener.onAdDismissed();
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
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
        interstitialAd.show(activity);
    }
}
