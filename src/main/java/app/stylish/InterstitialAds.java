package app.stylish;

import android.app.Activity;
import android.util.Log;

import app.ads.AdDismissListener;
import app.ads.AdShowFailListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import config.RemoteConfig;

/**
 * The interstitial of the text tools (log tag StylishTextAdsManager): load fills two slots, one
 * from the high-floor unit and one from the default unit; show puts the high one up first. It also
 * holds the names of the style list rows.
 */
public final class InterstitialAds {
    public static InterstitialAd highInterstitialAd;
    public static InterstitialAd interstitialAd;

    /** One name per row of the style list, in the order of FontStyles.styleSets. */
    public static final String[] styleNames = {
            "Bold",
            "Italic",
            "Bold italic",
            "Script",
            "Bold script",
            "Fraktur",
            "Bold fraktur",
            "Double-struck",
            "Sans-serif",
            "Sans-serif bold",
            "Sans-serif italic",
            "Sans-serif bold italic",
            "Monospace",
            "Circled",
            "Fullwidth",
            "Parenthesized",
            "Squared",
            "Negative circled"
    };

    private InterstitialAds() {
    }

    public static void load(Activity activity) {
        RemoteConfig remoteConfig = RemoteConfig.getInstance();
        // Each slot loads only while it is empty. With both filled, a call does nothing.
        if (highInterstitialAd == null) {
            InterstitialAd.load(activity, remoteConfig.getString("interstitial_ad_unit_id_high_floor"),
                    new AdRequest.Builder().build(), new InterstitialLoadCallback(0));
        }
        if (interstitialAd == null) {
            InterstitialAd.load(activity, remoteConfig.getString("interstitial_ad_unit_id"),
                    new AdRequest.Builder().build(), new InterstitialLoadCallback(1));
        }
    }

    /**
     * Shows a loaded interstitial; closeListener is told when it is closed. With none loaded,
     * noAdListener is told at once, so the screen goes on as it does without an ad.
     */
    public static void show(Activity activity, AdDismissListener closeListener, AdShowFailListener noAdListener) {
        // At most one ad shows per call. With the high one shown, the default one stays loaded for
        // a later call.
        if (highInterstitialAd != null) {
            // The callback is set before show so that the close reaches closeListener.
            highInterstitialAd.setFullScreenContentCallback(new InterstitialShowCallback(closeListener, activity, 0));
            highInterstitialAd.show(activity);
        } else if (interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(new InterstitialShowCallback(closeListener, activity, 1));
            interstitialAd.show(activity);
        } else {
            Log.d("StylishTextAdsManager", "No inter ad to show.");
            // noAdListener is called at once, inside this call.
            noAdListener.onAdShowFailed();
        }
    }
}
