package app.ads;

/** Told when an ad has been put on screen. */
public interface AdShownListener {
    /**
     * Runs as the interstitial appears, before the dismiss listener does.
     */
    void onAdShown();
}
