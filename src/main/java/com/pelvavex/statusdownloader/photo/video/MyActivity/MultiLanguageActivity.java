/*
 * Shows the language picker grid and also preloads ads for later screens. onCreate shows the
 * splash screen's preloaded native ad at the top and may start a separate after-select load into
 * languageAd. When onboarding flags are on, it also loads the ad that IntroActivity later reads
 * from the static nativeAdHolder. The language list is built from two parallel string arrays into
 * LanguageItem objects and handed to LanguageAdapter. The done button, item clicks and Back go to
 * listeners that receive this activity. attachBaseContext runs before onCreate and fixes the
 * locale used for every resource looked up here.
 */
package com.pelvavex.statusdownloader.photo.video.MyActivity;

import listeners.BackPressCallback;

import app.stylish.ButtonClickListener;

import androidx.recyclerview.widget.DefaultItemAnimator;

import app.ads.AdLoadState;

import prefs.EmotiLoader;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.AdsUtils;
import com.pelvavex.statusdownloader.photo.video.R;

import config.RemoteConfig;

import catalog.SharedHelpers;

import app.tasks3.AppActivity;
import app.tasks3.DetailsDialogClickListener;
import app.click.AppUtils;

import java.util.ArrayList;
import java.util.Locale;

import nativeads.NativeAdHelper;

import app.media.adapter.LanguageAdapter;

import app.model.LanguageItem;

public class MultiLanguageActivity extends AppActivity {


    public ImageView doneButton;
    public MultiLanguageActivity activity;
    public RecyclerView languageList;

    /**
     * Holds LanguageItem objects in the same order as arr_language_names.
     */
    public ArrayList languages;

    public Resources resources;



    public ProgressBar progressBar;


    public NativeAdHelper adHelper;


    public RemoteConfig remoteConfig;

    /**
     * These after-select tier flags are read in onCreate. canShowNativeAd reads them, so they must
     * be set before it is called.
     */
    public boolean nativeAfterSelectMedium;

    public boolean nativeAfterSelectHigh;

    public boolean nativeAfterSelect;
    public AdLoadState languageAd;
    /**
     * Static, so the ad outlives this activity and IntroActivity can read it in its own onCreate.
     * Each onboarding load here replaces the previous value.
     */
    public static AdLoadState nativeAdHolder;
    public BackPressCallback backCallback;

    /**
     * Starts false and is one of the three conditions checked in canShowNativeAd.
     */
    public boolean adShown = false;

    @Override
    public final void attachBaseContext(Context newBase) {
        Locale locale;
        Configuration config = newBase.getResources().getConfiguration();
        // Takes the primary locale of the incoming configuration: the first entry of the locale
        // list on API 24 and later, or the single legacy locale field before that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = config.getLocales().get(0);
        } else {
            locale = config.locale;
        }
        // Setting the JVM default as well keeps locale-sensitive formatting in step with the
        // resources built from this context.
        Locale.setDefault(locale);
        config.setLocale(locale);
        // This activity's resources come from the new configuration context, so strings resolve in
        // the chosen locale.
        super.attachBaseContext(newBase.createConfigurationContext(config));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multilanguage);
        activity = this;
        resources = getResources();

        remoteConfig = RemoteConfig.getInstance();

        nativeAfterSelectHigh = remoteConfig.getBoolean("Native_language_after_select_high");
        nativeAfterSelectMedium = remoteConfig.getBoolean("Native_language_after_select_medium");
        nativeAfterSelect = remoteConfig.getBoolean("Native_language_after_select");

        adHelper = new NativeAdHelper(this);

        boolean nativeLanguageHigh = remoteConfig.getBoolean("Native_language_high");
        boolean nativeLanguageMedium = remoteConfig.getBoolean("Native_language_medium");
        boolean nativeLanguage = remoteConfig.getBoolean("Native_language");
        // The top ad shows the splash screen's preloaded ad rather than loading a new one, and
        // only when a language flag is on and AdsUtils.isAvailable allows it.
        if (nativeLanguageHigh || nativeLanguageMedium || nativeLanguage) {
            if (AdsUtils.isAvailable(this))
                showNativeAd(ActivitySplash.primarySplashViewModel);
        }
        // This load is kept in languageAd rather than shown here. canShowNativeAd also requires
        // adShown to still be false.
        if (canShowNativeAd()) {
            String highUnitId;
            String mediumUnitId;
            String normalUnitId;

            // Each id is requested only when its own after-select flag is on. With only
            // Native_language_after_select on, the call gets (null, null, default id).
            highUnitId = nativeAfterSelectHigh ? SharedHelpers.getAdUnitId(adHelper, "native_ad_unit_id_high_floor") : null;

            mediumUnitId = nativeAfterSelectMedium ? SharedHelpers.getAdUnitId(adHelper, "native_ad_unit_id_medium_floor") : null;

            normalUnitId = nativeAfterSelect ? SharedHelpers.getAdUnitId(adHelper, "native_ad_unit_id") : null;

            languageAd = adHelper.loadNativeAd(highUnitId, mediumUnitId, normalUnitId);
        }
        // The onboarding load does not depend on the language flags above, only on
        // AdsUtils.isAvailable and the three onboarding flags. Its result goes into the static
        // holder that IntroActivity shows on its first ad view.
        if (AdsUtils.isAvailable(this)) {

            boolean onBoardingHigh = remoteConfig.getBoolean("Native_onboarding_high");
            boolean onBoardingMedium = remoteConfig.getBoolean("Native_onboarding_medium");
            boolean onBoarding = remoteConfig.getBoolean("Native_onboarding");

            if (onBoardingHigh || onBoardingMedium || onBoarding) {
                String highUnitId;
                String mediumUnitId;
                String normalUnitId;
                highUnitId = onBoardingHigh ? SharedHelpers.getAdUnitId(adHelper, "native_ad_unit_id_high_floor") : null;

                mediumUnitId = onBoardingMedium ? SharedHelpers.getAdUnitId(adHelper, "native_ad_unit_id_medium_floor") : null;

                normalUnitId = onBoarding ? SharedHelpers.getAdUnitId(adHelper, "native_ad_unit_id") : null;
                nativeAdHolder =
                        adHelper.loadNativeAd(highUnitId, mediumUnitId, normalUnitId);
            }

        }

        EmotiLoader.getInstance(activity);
        progressBar = findViewById(R.id.progress);
        languageList = findViewById(R.id.languageList);

        doneButton = findViewById(R.id.doneButton);
        doneButton.setOnClickListener(new ButtonClickListener(14, this));
        doneButton.setAlpha(0.8f);
        languageList.setLayoutManager(new GridLayoutManager(this, 2));
        // With splitting off, a second finger cannot send a touch to another grid item while one
        // is held, so two languages cannot be tapped at the same moment.
        languageList.setMotionEventSplittingEnabled(false);
        languageList.setItemAnimator(new DefaultItemAnimator());
        languages = new ArrayList<>();
        // Names and codes are paired by index, so arr_language_codes needs at least as many
        // entries as arr_language_names, or the loop throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < resources.getStringArray(R.array.arr_language_names).length; i++) {
            LanguageItem languageItem = new LanguageItem();
            languageItem.name = resources.getStringArray(R.array.arr_language_names)[i];
            languageItem.code = resources.getStringArray(R.array.arr_language_codes)[i];
            languages.add(languageItem);
        }

        LanguageAdapter adapter = new LanguageAdapter(activity, languages,
                new DetailsDialogClickListener(14, this));
        languageList.setAdapter(adapter);

        backCallback = new BackPressCallback(this, 15);

        // Registering with this activity as owner removes the callback automatically once the
        // activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, backCallback);

    }


    /**
     * Returns true only while no ad has been shown, some after-select tier is enabled, and AdsUtils.isAvailable
     * allows ads.
     */
    public final boolean canShowNativeAd() {
        boolean adsNotShownYet = !adShown;
        boolean shouldShowAds =
                (nativeAfterSelectHigh || nativeAfterSelectMedium || nativeAfterSelect);
        boolean adsAllowed = AdsUtils.isAvailable(this);
        return adsNotShownYet && shouldShowAds && adsAllowed;
    }

    /**
     * Renders an already-loaded ad into the nativeAd card instead of loading a new one. Because
     * the card's old children are removed first, a second call replaces the ad view rather than
     * stacking another on top.
     */
    public final void showNativeAd(AdLoadState loadedAd) {
        // Prepare the CardView to hold the native ad
        CardView nativeAd = findViewById(R.id.nativeAd);
        nativeAd.removeAllViews();
        nativeAd.setVisibility(View.VISIBLE);


            View nativeAdView = getLayoutInflater().inflate(R.layout.native_ad_layout_80, null, false);
            nativeAd.addView(nativeAdView);

            adHelper.showNative(this, nativeAdView, true, 8, loadedAd);

        AppUtils.setupEdgeToEdge(this);
    }

}
