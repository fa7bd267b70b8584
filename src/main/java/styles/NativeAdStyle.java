package styles;

import android.util.Log;

import app.ads.AdLoadFailListener;
import app.ads.AdDismissListener;
import app.ads.AdShowFailListener;
import app.ads.AdShownListener;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Listener of one screen's ad (the kind tells which screen); the ads only log what happened.
 */
public final class NativeAdStyle implements AdShownListener, AdLoadFailListener, TabLayoutMediator.TabConfigurationStrategy,
        AdDismissListener, AdShowFailListener {
    /**
     * Only appears in the log lines. No callback branches on it, so every kind behaves alike apart
     * from what it logs.
     */
    public final int kind;

    /**
     * One object serves as any of the five listener types. The kind passed in marks which screen
     * it belongs to.
     */
    public NativeAdStyle(int kind) {
        this.kind = kind;
    }

    @Override
    public void onAdShown() {
        // Every kind logs under one tag, so a single log filter shows all screens.
        Log.d("NativeAdStyle", "Ad shown, kind " + kind);
    }

    @Override
    public void onAdLoadFailed() {
        Log.d("NativeAdStyle", "Ad failed to load, kind " + kind);
    }

    @Override
    public void onAdDismissed() {
        // Kind 11, the stylish home's interstitial: the tool was opened before it, so nothing is left to do.
        Log.d("NativeAdStyle", "Interstitial closed, kind " + kind);
    }

    @Override
    public void onAdShowFailed() {
        // Kind 12, the stylish home's interstitial when there was none to show.
        Log.d("NativeAdStyle", "No interstitial shown, kind " + kind);
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // Kind 29, the how-to pager: the tabs only mark the page (dots), so they get no text.
    }
}
