package app.stylish;

import kotlin.jvm.internal.Intrinsics;

// Tier 0 handles the high interstitial ad, any other tier the regular one.
public final class InterstitialLoadCallback extends F2.b_2 {
    /**
     * Picks which shared slot in StylishTextAdsManager each callback writes to.
     */
    public final int adTier;

    public InterstitialLoadCallback(int i) {
        this.adTier = i;
    }

    @Override
    public final void b(u2.j_2 loadAdError) {
        switch (this.adTier) {
            case 0:
                // A failed load clears the slot so the ad is not shown later.
                StylishTextAdsManager.highInterstitialAd = null;
                break;
            default:
                StylishTextAdsManager.interstitialAd = null;
                break;
        }
    }

    @Override
    public final void d(Object obj) {
        switch (this.adTier) {
            case 0:
                F2.a_2 highAd = (F2.a_2) obj;
                Intrinsics.checkNotNullParameter(highAd, "interstitialAd");
                // A loaded ad is stored for later showing and replaces any ad already held in this
                // tier's slot.
                StylishTextAdsManager.highInterstitialAd = highAd;
                break;
            default:
                F2.a_2 ad = (F2.a_2) obj;
                Intrinsics.checkNotNullParameter(ad, "interstitialAd");
                StylishTextAdsManager.interstitialAd = ad;
                break;
        }
    }
}
