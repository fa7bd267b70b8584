// Stand-in for Google Mobile Ads internals (the listener the ad service reports initialization
// to), which no registry here serves.
package app.ads;

public final class AdsInitCallback {
    public final int kind;
    public final MobileAdsManager manager;

    public AdsInitCallback(int kind, MobileAdsManager manager) {
        this.kind = kind;
        this.manager = manager;
    }
}
