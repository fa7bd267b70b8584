/*
 * Runs the onboarding pager. onCreate reads six RemoteConfig flags, starts a tiered interstitial
 * through NativeAdHelper and, when native ads are allowed, builds five ad views that go to
 * IntroPagerAdapter with the pager. The first ad view shows the native ad that
 * MultiLanguageActivity left in its static nativeAdHolder. The other four each start their own
 * load through inflateNativeAd, which drops any unit id whose onboarding flag is off. The flag
 * fields must be set before isNativeAdAllowed or inflateNativeAd run, which is why they are read
 * first. openNextScreen moves on to the selector or permission screen and finishes this activity.
 */
package com.pelvavex.statusdownloader.photo.video.MyActivity;

import app.click.AppUtils;

import app.ads.AdLoadState;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.internal.measurement.AdsUtils;
import com.pelvavex.statusdownloader.photo.video.MyActivity.Selector.CurrencySelectorActivity;
import com.pelvavex.statusdownloader.photo.video.R;

import config.RemoteConfig;

import catalog.SharedHelpers;

import app.tasks3.AppActivity;

import nativeads.NativeAdHelper;

import app.media.adapter.IntroPagerAdapter;

import app.actions.IntroNavigator;
import app.actions.ActionDispatcher;

public class IntroActivity extends AppActivity {

    public static final int DEFAULT_FLAG = 0;
    public RemoteConfig remoteConfig;
    public NativeAdHelper adHelper;

    /**
     * These flags are read once in onCreate. The inter ones decide which interstitial tiers get a
     * unit id; the native ones gate isNativeAdAllowed and mask ids inside inflateNativeAd.
     */
    public boolean interOnboardingHigh;
    public boolean interOnboarding;
    public boolean fullScreenNativeAdsEnabled;
    public boolean nativeOnboardingHigh;
    public boolean nativeOnboardingMedium;
    public boolean nativeOnboarding;

    /**
     * These are assigned only inside the isNativeAdAllowed branch of onCreate. nativeAdContainer
     * holds the reused preloaded ad, while the four numbered views each hold a fresh load.
     */
    public View nativeAdContainer;
    public AdLoadState interstitialAd;

    public View onboardingAdView1;

    public View onboardingAdView2;

    public View onboardingAdView3;

    public View onboardingAdView4;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);

        AppUtils.setupEdgeToEdge(this);

        remoteConfig = RemoteConfig.getInstance();
        fullScreenNativeAdsEnabled = remoteConfig.getBoolean("is_intro_full_screen_native_ads_enabled");
        nativeOnboardingHigh = remoteConfig.getBoolean("Native_onboarding_high");
        nativeOnboardingMedium = remoteConfig.getBoolean("Native_onboarding_medium");
        nativeOnboarding = remoteConfig.getBoolean("Native_onboarding");
        interOnboardingHigh = remoteConfig.getBoolean("Inter_onboarding_high");
        interOnboarding = remoteConfig.getBoolean("Inter_onboarding");

        adHelper = new NativeAdHelper(this);

        String interUnitId;

        // The middle interstitial tier below is always passed as null, so at most two tiers, high
        // floor and default, are ever requested.
        interUnitId = interOnboardingHigh ? RemoteConfig.getInstance().getString("interstitial_ad_unit_id_high_floor")
                : null;

        // Interstitial tiers go high floor first, then default; a null id leaves that tier out.
        // The high-floor id comes from RemoteConfig directly, while the default id goes through
        // SharedHelpers.
        interstitialAd = adHelper.loadInterstitial(new IntroNavigator(this),
                new ActionDispatcher(0),
                new ActionDispatcher(1),
                interUnitId,
                null,
                interOnboarding ? SharedHelpers.getAdUnitId(adHelper, "interstitial_ad_unit_id") : null);

        // If no native flag is set or AdsUtils.isAvailable refuses, all five ad views stay null and the adapter
        // receives nulls.
        if (isNativeAdAllowed()) {
            // The view is inflated with no parent, so it is not attached to this activity's
            // layout; it is only passed on to the adapter.
            View adLayout = getLayoutInflater().inflate(R.layout.native_ad_layout_full, null, false);
            // This shows the ad already loaded by MultiLanguageActivity instead of requesting a
            // new one. If that screen never ran its onboarding load, the static holder keeps
            // whatever it last held, which is null at first.
            adHelper.showNative(this, adLayout, false, 7, MultiLanguageActivity.nativeAdHolder);
            nativeAdContainer = adLayout;
            // Only this view is given a medium-floor id, so nativeOnboardingMedium affects it
            // alone. The layouts alternate medium and full, with 6 passed for the medium layout
            // and 7 for the full one.
            onboardingAdView1 = inflateNativeAd(R.layout.native_ad_layout_intro_medium, 6,
                    SharedHelpers.getAdUnitId(adHelper, "native_ad_unit_id_high_floor"),
                    SharedHelpers.getAdUnitId(adHelper, "native_ad_unit_id_medium_floor"),
                    SharedHelpers.getAdUnitId(adHelper, "native_ad_unit_id"));
            onboardingAdView2 = inflateNativeAd(R.layout.native_ad_layout_full, 7,
                    SharedHelpers.getAdUnitId(adHelper, "native_ad_unit_id_high_floor"), null,
                    SharedHelpers.getAdUnitId(adHelper, "native_ad_unit_id"));
            onboardingAdView3 = inflateNativeAd(R.layout.native_ad_layout_intro_medium, 6,
                    SharedHelpers.getAdUnitId(adHelper, "native_ad_unit_id_high_floor"), null,
                    SharedHelpers.getAdUnitId(adHelper, "native_ad_unit_id"));
            onboardingAdView4 = inflateNativeAd(R.layout.native_ad_layout_full, 7,
                    SharedHelpers.getAdUnitId(adHelper, "native_ad_unit_id_high_floor"), null,
                    SharedHelpers.getAdUnitId(adHelper, "native_ad_unit_id"));
        }

        // Initialize ViewPager2
        ViewPager2 viewPager = findViewById(R.id.viewPager);
        IntroPagerAdapter adapter = new IntroPagerAdapter(this,
                nativeAdContainer,
                onboardingAdView1,
                onboardingAdView2,
                onboardingAdView3,
                onboardingAdView4
        );
        viewPager.setAdapter(adapter);


        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {});

    }


    /**
     * Inflates a detached ad view, starts a NativeAdHelper load into it and returns the view. Each
     * id is kept only when its own onboarding flag is on. With the high and default flags on and
     * medium off, a call with (h, m, d) loads with (h, null, d). The 2, false and
     * ActionDispatcher(0) arguments are the same for every onboarding view.
     */
    public final View inflateNativeAd(int layoutRes, int pos, String highId, String mediumId, String defaultId) {
        View view = getLayoutInflater().inflate(layoutRes, null, false);

        String selectedHigh = nativeOnboardingHigh ? highId : null;
        String selectedMedium = nativeOnboardingMedium ? mediumId : null;
        String selectedDefault = nativeOnboarding ? defaultId : null;

        adHelper.loadNativeAd(
                view,
                2,
                pos,
                new ActionDispatcher(0),
                false,
                selectedHigh,
                selectedMedium,
                selectedDefault
        );

        return view;
    }

    /**
     * Native ads need both AdsUtils.isAvailable and at least one onboarding tier flag.
     */
    public final boolean isNativeAdAllowed() {
        return AdsUtils.isAvailable(this) &&
                (nativeOnboardingHigh || nativeOnboardingMedium || nativeOnboarding);
    }


    public final void openNextScreen() {
        // The next screen is chosen from RemoteConfig at call time, not from a value cached in
        // onCreate.
        Class<?> nextActivity = remoteConfig.getBoolean("is_enable_selectors_screens")
                ? CurrencySelectorActivity.class
                : PermissionFirstOpenActivity.class;

        Intent intent = new Intent(IntroActivity.this, nextActivity);
        startActivity(intent);
        // Finishing removes the intro from the back stack, so Back from the next screen does not
        // return here.
        finish();
    }

}
