// Stand-in for Google Mobile Ads, which no registry here serves. Ads never fill: every load
// reports a failure to its listener on the main thread, so each screen goes on as without an ad.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<T> {
    public void onAdLoaded(T ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
