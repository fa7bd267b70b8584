package app.ads;

/** Told when a full-screen ad closes, or at once when there was no ad to show. */
public interface AdDismissListener {
    /**
     * Also runs when a shown ad fails and there is no show-fail listener.
     */
    void onAdDismissed();
}
