// Stand-in for Google Mobile Ads, which no registry here serves. Ads never fill: every load
// reports a failure to its listener on the main thread, so each screen goes on as without an ad.
package com.google.android.gms.ads;

public final class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
