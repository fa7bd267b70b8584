/*
 * Handles the end of a shown interstitial. Whether it is closed or fails to show, each tier
 * follows the same three steps: empty the matching static slot in InterstitialAds, tell the
 * caller's listener, then call InterstitialAds.load with the stored activity to request a
 * replacement. Only the log text and the slot differ between tiers.
 */
package app.stylish;

import app.ads.AdDismissListener;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import android.app.Activity;
import android.util.Log;

public final class InterstitialShowCallback extends FullScreenContentCallback {
    public final int adTier;
    public final AdDismissListener callback;
    public final Activity activity;

    /**
     * The activity is kept only so that a reload can be requested once the ad ends.
     */
    public InterstitialShowCallback(AdDismissListener closeCallback, Activity activity, int adTier) {
        this.adTier = adTier;
        this.callback = closeCallback;
        this.activity = activity;
    }

    private final void releaseAdState() {
    }

    private final void resetAdState() {
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (this.adTier) {
            case 0:
                Log.d("StylishTextAdsManager", "High Inter Ad was dismissed.");
                // The slot is emptied before the listener runs, so the listener never finds the
                // used ad still stored.
                InterstitialAds.highInterstitialAd = null;
                this.callback.onAdDismissed();
                // The reload is requested after the caller has been told, so the caller goes on
                // without waiting for it.
                InterstitialAds.load(this.activity);
                break;
            default:
                Log.d("StylishTextAdsManager", "Inter Ad was dismissed.");
                InterstitialAds.interstitialAd = null;
                this.callback.onAdDismissed();
                InterstitialAds.load(this.activity);
                break;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        switch (this.adTier) {
            case 0:
                Log.d("StylishTextAdsManager", "High Inter Ad was failed to show." + error);
                // An ad that failed to show is dropped and handled as a closed one: the caller
                // goes on and a reload starts.
                InterstitialAds.highInterstitialAd = null;
                this.callback.onAdDismissed();
                InterstitialAds.load(this.activity);
                break;
            default:
                Log.d("StylishTextAdsManager", "Inter Ad was failed to show." + error);
                InterstitialAds.interstitialAd = null;
                this.callback.onAdDismissed();
                InterstitialAds.load(this.activity);
                break;
        }
    }

    /**
     * Nothing happens when the ad appears, for any tier; all cleanup waits for dismissal or
     * failure.
     */
    @Override
    public final void onAdShowedFullScreenContent() {
        switch (this.adTier) {
            case 0:
                break;
        }
    }
}
