/*
 * Drives the splash screen once its inputs arrive. As an observer in mode 0, it ends the splash on
 * a true flag. In any other mode it takes the Remote Config fetch result, shows an app-open ad on
 * first launch, reads the ad flags into the activity and preloads native ads. It then either
 * leaves at once or starts a three-floor interstitial load. As a dismiss listener it moves on to
 * the next activity, and the interstitial load registers an instance of this class for that. The
 * high floor's loaded and failed LiveData are watched by SplashAdObserver and
 * SplashNavigationObserver, which share one flag.
 */
package app.actions;

import android.util.Log;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;

import nativeads.NativeAdHelper;
import app.ads.AdDismissListener;
import app.ads.AdLoadState;
import app.repeater.ui.AppOpenAdCallback;
import com.google.android.gms.internal.measurement.AdsUtils;
import com.pelvavex.statusdownloader.photo.video.MyActivity.ActivityLoadingAd;
import com.pelvavex.statusdownloader.photo.video.MyActivity.ActivitySplash;
import com.pelvavex.statusdownloader.photo.video.util.MyApplication;

import styles.NativeAdStyle;
import config.RemoteConfig;
import catalog.SharedHelpers;
import prefs.EmotiLoader;

import java.util.concurrent.atomic.AtomicBoolean;
import com.pelvavex.statusdownloader.photo.video.R;

public final class SplashCallback implements Observer, AdDismissListener {
    /**
     * 0 selects the done-flag handling in onChanged; any other value, such as the 3 used for the
     * interstitial's dismiss listener, selects the Remote Config path.
     */
    public final int mode;
    public final ActivitySplash splashActivity;

    public SplashCallback(ActivitySplash activitySplash, int mode) {
        this.mode = mode;
        this.splashActivity = activitySplash;
    }

    @Override
    public void onAdDismissed() {
        ActivitySplash activitySplash = this.splashActivity;
        activitySplash.getClass();
        // Runs when the splash interstitial is closed, so the next screen opens right after it.
        ActivityLoadingAd.launchNextActivity(activitySplash);
    }

    @Override
    public void onChanged(Object result) {
        ActivitySplash activitySplash = this.splashActivity;
        switch (mode) {
            case 0:
                Boolean done = (Boolean) result;
                activitySplash.getClass();
                // Only true ends the splash; false leaves it waiting for a later update.
                if (done.booleanValue()) {
                    activitySplash.onSplashFinished();
                    return;
                }
                return;
            default:
                Boolean fetched = (Boolean) result;
                // A null or false result changes only the log text. The steps below run the same
                // either way, using whatever values RemoteConfig holds.
                Log.d("ActivitySplash", fetched != null && fetched.booleanValue() ? "Remote Config fetched successfully." : "Failed to fetch Remote Config. Proceeding with defaults.");
                activitySplash.prefsHelper.getClass();
                // The key defaults to true, so a fresh install counts as a first launch until
                // PermissionButtonListener writes false.
                if (EmotiLoader.preferences.getBoolean("firstTimeOpenApp", true)) {
                    MyApplication myApplication = (MyApplication) activitySplash.getApplication();
                    // The app-open ad is skipped when no manager exists or the current activity's
                    // intent carries unique_id. A failure while showing it is logged and recorded
                    // but does not stop the splash.
                    if (myApplication.appOpenAdManager != null && !myApplication.currentActivity.getIntent().hasExtra("unique_id")) {
                        try {
                            myApplication.appOpenAdManager.show(myApplication.currentActivity, new AppOpenAdCallback(11));
                        } catch (Exception e) {
                            SharedHelpers.logError(e, new StringBuilder("showAppOpenAd: "), "MyApplication");
                            myApplication.crashReporter.recordException(e);
                        }
                    }
                }
                RemoteConfig config = RemoteConfig.getInstance();
                activitySplash.remoteConfig = config;
                // The three interstitial flags are stored on the activity before any ad loads,
                // because the skip check and the unit id choices below read them from there.
                activitySplash.interSplashHighEnabled = config.getBoolean("inter_splash_high");
                activitySplash.interSplashMediumEnabled = activitySplash.remoteConfig.getBoolean("inter_splash_medium");
                activitySplash.interSplashEnabled = activitySplash.remoteConfig.getBoolean("inter_splash");
                NativeAdHelper nativeAdHelper = new NativeAdHelper(activitySplash);
                activitySplash.interstitialLoader = nativeAdHelper;
                // Both native ad blocks run only when AdsUtils.isAvailable allows it; each floor's unit id is
                // passed only if its flag is on, otherwise null.
                if (AdsUtils.isAvailable(activitySplash)) {
                    boolean nativeHigh = activitySplash.remoteConfig.getBoolean("native_splash_high");
                    boolean nativeMedium = activitySplash.remoteConfig.getBoolean("native_splash_medium");
                    boolean nativeDefault = activitySplash.remoteConfig.getBoolean("native_splash");
                    if (nativeHigh || nativeMedium || nativeDefault) {
                        CardView adContainer = activitySplash.findViewById(R.id.nativeAd);
                        adContainer.setVisibility(View.VISIBLE);
                        View adView = activitySplash.getLayoutInflater().inflate(R.layout.native_ad_layout_splash, null, false);
                        adContainer.addView(adView);
                        // For example, native_splash_high true with the other two false passes
                        // only the high-floor unit id, with medium and default null.
                        nativeAdHelper.loadNativeAd(adView, 2, 9, new NativeAdStyle(19), true, nativeHigh ? SharedHelpers.getAdUnitId(activitySplash.interstitialLoader, "native_ad_unit_id_high_floor") : null, nativeMedium ? SharedHelpers.getAdUnitId(activitySplash.interstitialLoader, "native_ad_unit_id_medium_floor") : null, nativeDefault ? SharedHelpers.getAdUnitId(activitySplash.interstitialLoader, "native_ad_unit_id") : null);
                    }
                }
                if (AdsUtils.isAvailable(activitySplash)) {
                    boolean languageHigh = activitySplash.remoteConfig.getBoolean("Native_language_high");
                    boolean languageMedium = activitySplash.remoteConfig.getBoolean("Native_language_medium");
                    boolean languageDefault = activitySplash.remoteConfig.getBoolean("Native_language");
                    if (languageHigh || languageMedium || languageDefault) {
                        // The language native ad is kept in a static field, so its state outlives
                        // this activity instance.
                        ActivitySplash.primarySplashViewModel = activitySplash.interstitialLoader.loadNativeAd(languageHigh ? SharedHelpers.getAdUnitId(activitySplash.interstitialLoader, "native_ad_unit_id_high_floor") : null, languageMedium ? SharedHelpers.getAdUnitId(activitySplash.interstitialLoader, "native_ad_unit_id_medium_floor") : null, languageDefault ? SharedHelpers.getAdUnitId(activitySplash.interstitialLoader, "native_ad_unit_id") : null);
                    }
                }
                // With no interstitial flag on, or when AdsUtils.isAvailable is false, the splash moves on at
                // once and loads no interstitial.
                if (!AdsUtils.isAvailable(activitySplash) || (!activitySplash.interSplashHighEnabled && !activitySplash.interSplashMediumEnabled && !activitySplash.interSplashEnabled)) {
                    ActivityLoadingAd.launchNextActivity(activitySplash);
                    return;
                }
                // The shimmer and title stay shown while the interstitial loads.
                activitySplash.shimmerLayout.setVisibility(View.VISIBLE);
                activitySplash.titleText.setVisibility(View.VISIBLE);
                String defaultUnitId = null;
                String highUnitId = activitySplash.interSplashHighEnabled ? SharedHelpers.getAdUnitId(activitySplash.interstitialLoader, "interstitial_ad_unit_id_high_floor") : null;
                String mediumUnitId = activitySplash.interSplashMediumEnabled ? SharedHelpers.getAdUnitId(activitySplash.interstitialLoader, "interstitial_ad_unit_id_medium_floor") : null;
                if (activitySplash.interSplashEnabled) {
                    defaultUnitId = SharedHelpers.getAdUnitId(activitySplash.interstitialLoader, "interstitial_ad_unit_id");
                }
                // Passing a mode-3 SplashCallback as the listener routes a dismissed interstitial
                // to onAdDismissed and on to the next activity. The returned load state is also
                // kept in a static field.
                AdLoadState adState = activitySplash.interstitialLoader.loadInterstitial(new SplashCallback(activitySplash, 3), new NativeAdStyle(19), new NativeAdStyle(20), highUnitId, mediumUnitId, defaultUnitId);
                ActivitySplash.secondarySplashViewModel = adState;
                // A new flag is shared by every observer of this load, so only the floor that
                // loads first finishes the splash.
                AtomicBoolean atomicBoolean = new AtomicBoolean(false);
                String stateUnitId = adState.highFloorAdId;
                // With no high-floor id the chain starts at the medium floor. Otherwise the high
                // floor's failure observer uses priority 1, which falls back to the medium floor.
                if (stateUnitId == null || stateUnitId.isEmpty()) {
                    activitySplash.observeMediumFloorAd(adState, atomicBoolean);
                } else {
                    adState.highFloorAdLoaded.observe(activitySplash, new SplashAdObserver(activitySplash, atomicBoolean, 1));
                    adState.highFloorAdFailed.observe(activitySplash, new SplashNavigationObserver(activitySplash, adState, atomicBoolean, 1));
                }
                return;
        }
    }
}
