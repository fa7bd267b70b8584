package styles;

import android.util.Log;

import app.ads.AdLoadFailListener;
import app.ads.AdShownListener;

/**
 * Listener of one screen's ad (the kind tells which screen); the ads only log what happened.
 */
public final class NativeAdStyle implements AdShownListener, AdLoadFailListener {
    public final int kind;

    public NativeAdStyle(int kind) {
        this.kind = kind;
    }

    @Override
    public void onAdShown() {
        Log.d("NativeAdStyle", "Ad shown, kind " + kind);
    }

    @Override
    public void onAdLoadFailed() {
        Log.d("NativeAdStyle", "Ad failed to load, kind " + kind);
    }
}
