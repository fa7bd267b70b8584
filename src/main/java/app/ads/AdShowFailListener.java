package app.ads;

/** Told when a loaded full-screen ad could not be shown. */
public interface AdShowFailListener {
    /**
     * Used only when the dismiss listener also implements this interface.
     */
    void onAdShowFailed();
}
