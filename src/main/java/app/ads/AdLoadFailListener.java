package app.ads;

/** Told when every ad unit of a load has failed. */
public interface AdLoadFailListener {
    /**
     * AdLoadState keeps one in its loadFailListener field.
     */
    void onAdLoadFailed();
}
