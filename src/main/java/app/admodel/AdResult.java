package app.admodel;

/** A loaded ad (a native or an interstitial ad) and the unit id that served it. */
public final class AdResult {
    /**
     * Typed Object so either ad fits; users check the type, as show does.
     */
    public final Object ad;
    public final String adUnitId;

    public AdResult(Object ad, String adUnitId) {
        this.ad = ad;
        this.adUnitId = adUnitId;
    }
}
