// Stand-in for Google Mobile Ads, which no registry here serves. Ads never fill: every load
// reports a failure to its listener on the main thread, so each screen goes on as without an ad.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize();
}
