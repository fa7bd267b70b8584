package app.stylish;

import app.callbacks.CloseCallback;

import android.app.Activity;
import android.util.Log;

public final class InterstitialShowCallback extends u2.p_2 {
    public final int adTier;
    public final CloseCallback callback;
    public final Activity activity;

    public InterstitialShowCallback(CloseCallback closeCallback, Activity activity, int i) {
        this.adTier = i;
        this.callback = closeCallback;
        this.activity = activity;
    }

    private final void releaseAdState() {
    }

    private final void resetAdState() {
    }

    @Override
    public final void a() {
        // Tier 0 covers the high interstitial slot, any other tier the regular one.
        switch (this.adTier) {
            case 0:
                Log.d("StylishTextAdsManager", "High Inter Ad was dismissed.");
                // The shown ad is cleared before the close callback runs and a reload is started,
                // so a used ad is never shown twice.
                StylishTextAdsManager.highInterstitialAd = null;
                this.callback.onClose();
                // The reload is started after the close callback has run.
                StylishTextAdsManager.loadInterstitialAds(this.activity);
                break;
            default:
                Log.d("StylishTextAdsManager", "Inter Ad was dismissed.");
                StylishTextAdsManager.interstitialAd = null;
                this.callback.onClose();
                StylishTextAdsManager.loadInterstitialAds(this.activity);
                break;
        }
    }

    @Override
    public final void c(T2.n_2 error) {
        switch (this.adTier) {
            case 0:
                Log.d("StylishTextAdsManager", "High Inter Ad was failed to show." + error);
                // An ad that failed to show is dropped, but no close callback runs and no reload
                // starts here.
                StylishTextAdsManager.highInterstitialAd = null;
                break;
            default:
                Log.d("StylishTextAdsManager", "Inter Ad was failed to show." + error);
                StylishTextAdsManager.interstitialAd = null;
                break;
        }
    }

    @Override
    public final void e() {
        // No tier does anything here.
        switch (this.adTier) {
            case 0:
                break;
        }
    }
}
