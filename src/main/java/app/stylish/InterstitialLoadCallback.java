/*
 * Stores a newly loaded interstitial in one of two static slots of InterstitialAds, or empties
 * that slot when loading fails. Code that reads the slot later sees either a ready ad or null.
 */
package app.stylish;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlin.jvm.internal.Intrinsics;

// Tier 0 handles the high interstitial ad, any other tier the regular one.
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    /**
     * Picks which shared slot in InterstitialAds each callback writes to.
     */
    public final int adTier;

    public InterstitialLoadCallback(int adTier) {
        this.adTier = adTier;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (this.adTier) {
            case 0:
                // A failed load also drops any ad already held in this slot.
                InterstitialAds.highInterstitialAd = null;
                break;
            default:
                InterstitialAds.interstitialAd = null;
                break;
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        switch (this.adTier) {
            case 0:
                InterstitialAd highAd = interstitialAd;
                // The null check runs before the assignment, so a null ad throws and leaves the
                // slot as it was.
                Intrinsics.checkNotNullParameter(highAd, "interstitialAd");
                InterstitialAds.highInterstitialAd = highAd;
                break;
            default:
                InterstitialAd ad = interstitialAd;
                Intrinsics.checkNotNullParameter(ad, "interstitialAd");
                InterstitialAds.interstitialAd = ad;
                break;
        }
    }
}
