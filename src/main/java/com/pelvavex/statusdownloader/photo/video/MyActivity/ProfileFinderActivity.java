/*
 * Builds a screen with a country spinner, a search field and one entry for WhatsApp or WhatsApp
 * Business. Entry clicks go to ProfileChatClickListener and spinner selections go to
 * SpinnerItemListener. onCreate checks which of the two packages is installed and shows one entry.
 * It then preselects the country from the SIM, the device locale and the saved
 * DIRECT_CHAT_COUNTRY_CODE_INDEX, and optionally adds a native ad and preloads the interstitial.
 * The spinner lists arr_countries_code_names while the detected code is looked up in
 * arr_countries_codes, so both arrays must keep the same order and length. Back goes through
 * BackPressCallback.
 */
package com.pelvavex.statusdownloader.photo.video.MyActivity;

import app.stylish.InterstitialAds;

import listeners.BackPressCallback;

import app.click.AppUtils;

import prefs.EmotiLoader;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.cardview.widget.CardView;

import com.google.android.gms.internal.measurement.AdsUtils;
import com.pelvavex.statusdownloader.photo.video.R;

import config.RemoteConfig;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import nativeads.NativeAdHelper;

import listeners.SpinnerItemListener;

import app.actions.ActionDispatcher;
import app.actions.LocaleActivity;
import app.actions.ProfileChatClickListener;

import analytics.AnalyticsTracker;

public class ProfileFinderActivity extends LocaleActivity {

    public static final int DEFAULT_FLAG = 0;
    public AnalyticsTracker crashReporter;
    public RemoteConfig remoteConfig;
    public ProfileFinderActivity activity;

    public EditText searchInput;

    public LinearLayout whatsAppLayout, businessLayout;

    public Spinner countrySpinner;


    public String selectedCountryCode = "";

    public BackPressCallback backCallback;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_finder);
        activity = this;
        crashReporter = AnalyticsTracker.getInstance();
        remoteConfig = RemoteConfig.getInstance();

        // requireNonNull throws if the theme provides no action bar; the second
        // getSupportActionBar call relies on that check having passed.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.title_download_profile_photo));

        backCallback = new BackPressCallback(this,16);

        getOnBackPressedDispatcher().addCallback(this, backCallback);

        countrySpinner = findViewById(R.id.countrySpinner);
        searchInput = findViewById(R.id.searchInput);
        whatsAppLayout = findViewById(R.id.whatsAppLayout);
        businessLayout = findViewById(R.id.businessLayout);

        boolean isWhatsAppInstalled;
        AnalyticsTracker errorReporter = AppUtils.errorReporter;
        PackageManager packageManager = getPackageManager();
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed, so
            // the catch block is the not-installed branch.
            packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
            isWhatsAppInstalled = true;
        } catch (PackageManager.NameNotFoundException exception) {
            isWhatsAppInstalled = false;
        }
        // Exactly one entry is made visible here. WhatsApp is shown if com.whatsapp is installed,
        // otherwise Business if com.whatsapp.w4b is, and WhatsApp again when neither is found.
        if (isWhatsAppInstalled) {
            whatsAppLayout.setVisibility(View.VISIBLE);
        } else {
            PackageManager businessPackageManager = getPackageManager();
            try {
                businessPackageManager.getPackageInfo("com.whatsapp.w4b", PackageManager.GET_ACTIVITIES);
                businessLayout.setVisibility(View.VISIBLE);
            } catch (PackageManager.NameNotFoundException exception2) {
                whatsAppLayout.setVisibility(View.VISIBLE);
            }
        }

        String[] arrCountryCodeNames = activity.getResources()
                .getStringArray(R.array.arr_countries_code_names);

        List<String> countryCodes = Arrays
                .asList(activity.getResources().getStringArray(R.array.arr_countries_codes));

        // getSimCountryIso gives a lowercase ISO code, or an empty string when no SIM country is
        // known; the empty case triggers the locale fallback below.
        String countryCode = ((TelephonyManager) activity.getSystemService(TELEPHONY_SERVICE))
                .getSimCountryIso();

        if (countryCode.isEmpty()) {
            countryCode = activity.getResources().getConfiguration().locale.getCountry();
        }

        // The code is upper-cased before the case-sensitive lookup. A SIM value of "de" is
        // searched as "DE" and its index is used, while a code not in the array falls back to
        // index 0.
        int countryIndex = countryCodes.contains(countryCode.toUpperCase()) ?
                countryCodes.indexOf(countryCode.toUpperCase()) : 0;

        // The listener is set before the adapter and the selections below, so selections made
        // during onCreate also reach SpinnerItemListener.
        countrySpinner.setOnItemSelectedListener(new SpinnerItemListener(2, this));

        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter(activity, R.layout.spinner_item,
                arrCountryCodeNames);

        countrySpinner.setAdapter(spinnerArrayAdapter);

        // A saved index overrides the detected country only when it is non-zero, so a saved first
        // entry (index 0) can never replace detection. When no code was detected at all, the saved
        // value is used as it is.
        if (!countryCode.isEmpty()) {
            countrySpinner.setSelection(countryIndex);
            if (EmotiLoader.getInstance(activity).getInt("DIRECT_CHAT_COUNTRY_CODE_INDEX") != 0) {
                countrySpinner
                        .setSelection(EmotiLoader.getInstance(activity).getInt("DIRECT_CHAT_COUNTRY_CODE_INDEX"));
            }
        } else {
            countrySpinner
                    .setSelection(EmotiLoader.getInstance(activity).getInt("DIRECT_CHAT_COUNTRY_CODE_INDEX"));
        }


        whatsAppLayout.setOnClickListener(new ProfileChatClickListener(this, 0));

        businessLayout.setOnClickListener(new ProfileChatClickListener(this, 1));

        if (AdsUtils.isAvailable(activity)) {
            NativeAdHelper adHelper = new NativeAdHelper(activity);
            boolean nativeProfileFinder = remoteConfig.getBoolean("Native_profile_finder");
            boolean nativeProfileFinderHigh = remoteConfig.getBoolean("Native_profile_finder_high");
            if (nativeProfileFinderHigh || nativeProfileFinder) {
                CardView nativeAd = findViewById(R.id.nativeAd);
                nativeAd.setVisibility(View.VISIBLE);
                View nativeAdView = getLayoutInflater().inflate(R.layout.native_ad_layout_small, null,
                        false);
                nativeAd.addView(nativeAdView);
                // Unlike on the other screens, the unit ids here are read straight from
                // RemoteConfig rather than through SharedHelpers, and the medium tier is always
                // null.
                adHelper.loadNativeAd(nativeAdView,
                        2,
                        3,
                        new ActionDispatcher(3),
                        true,
                        nativeProfileFinderHigh ? RemoteConfig.getInstance().getString("native_ad_unit_id_high_floor")
                                : null,
                        null,
                        nativeProfileFinder ? RemoteConfig.getInstance().getString("native_ad_unit_id") : null);
            }
        }

        // The interstitial shown on back is loaded on every entry while the flag is set.
        if (remoteConfig.getBoolean("inter_profile_finder")) {
            InterstitialAds.load(this);
        }
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the activity directly, so it does not go through backCallback.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


}
