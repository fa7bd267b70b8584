/*
 * Opens a chat with a phone number built from a country dialing code chosen in a spinner and a
 * number typed by the user. onCreate picks the spinner's starting country from the SIM country,
 * falling back to the device locale, and a saved index in preferences can override it. The two
 * option layouts share ChatLaunchClickListener, told apart by the codes 0 and 1, and the spinner
 * uses SpinnerItemListener; both receive this activity. A native ad and a back interstitial load
 * when their remote config flags are on.
 */
package com.pelvavex.statusdownloader.photo.video.MyActivity;

import com.pelvavex.statusdownloader.photo.video.R;

import app.stylish.InterstitialAds;

import listeners.BackPressCallback;

import prefs.EmotiLoader;

import android.content.Context;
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

import styles.NativeAdStyle;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import nativeads.NativeAdHelper;

import listeners.SpinnerItemListener;

import app.actions.ChatLaunchClickListener;
import app.actions.LocaleActivity;

import config.RemoteConfig;

import analytics.AnalyticsTracker;

public class DirectChatActivity extends LocaleActivity {

    public static final int DEFAULT_INDEX = 0;
    public DirectChatActivity activity;
    public Spinner countrySpinner;
    /**
     * Starts empty; SpinnerItemListener receives this activity and can read or change it.
     */
    public String selectedCode = "";
    public EditText phoneEditText;
    public BackPressCallback backCallback;
    public RemoteConfig remoteConfig;
    public LinearLayout firstOptionLayout;
    public LinearLayout secondOptionLayout;
    public AnalyticsTracker crashReporter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_direct_chat);
        activity = this;
        crashReporter = AnalyticsTracker.getInstance();
        remoteConfig = RemoteConfig.getInstance();
        // requireNonNull throws if the theme provides no action bar, which would stop onCreate
        // here.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.send_message));
        backCallback = new BackPressCallback(this, 11);
        getOnBackPressedDispatcher().addCallback(this, backCallback);
        int countryIndex = 0;
        countrySpinner = findViewById(R.id.spinner);
        phoneEditText = findViewById(R.id.phone_edit_text);
        firstOptionLayout = findViewById(R.id.whatsapp_chat_option_one);
        secondOptionLayout = findViewById(R.id.whatsapp_chat_option_two);

        String[] countryList = activity.getResources().getStringArray(R.array.countries);
        // The index found in cc is used as a spinner index over countries, so both arrays must
        // list their entries in the same order.
        List<String> ccList = Arrays.asList(activity.getResources().getStringArray(R.array.cc));

        TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        String simCountryIso = telephonyManager.getSimCountryIso();
        // An empty SIM country ISO, for example when no SIM is present, falls back to the country
        // of the current locale.
        if (simCountryIso.isEmpty()) {
            Locale locale = activity.getResources().getConfiguration().locale;
            simCountryIso = locale.getCountry();
        }

        // getSimCountryIso returns lowercase codes, so "in" is uppercased to "IN" before the
        // lookup. If the code is not found, countryIndex stays 0.
        if (ccList.contains(simCountryIso.toUpperCase())) {
            countryIndex = ccList.indexOf(simCountryIso.toUpperCase());
        }

        countrySpinner.setOnItemSelectedListener(new SpinnerItemListener(1, this));

        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, R.layout.custom_spinner_item, countryList);
        countrySpinner.setAdapter(adapter);
        // With a known country the detected index is selected first, and a saved index replaces it
        // only when it is non-zero. A saved first entry (0) therefore cannot override the detected
        // country.
        if (!simCountryIso.isEmpty()) {
            countrySpinner.setSelection(countryIndex);
            if (EmotiLoader.getInstance(activity).getInt("DIRECT_CHAT_COUNTRY_CODE_INDEX") != 0) {
                countrySpinner.setSelection(EmotiLoader.getInstance(activity).getInt("DIRECT_CHAT_COUNTRY_CODE_INDEX"));
            }
        } else {
            countrySpinner.setSelection(EmotiLoader.getInstance(activity).getInt("DIRECT_CHAT_COUNTRY_CODE_INDEX"));
        }

        firstOptionLayout.setOnClickListener(new ChatLaunchClickListener(this, 0));
        secondOptionLayout.setOnClickListener(new ChatLaunchClickListener(this, 1));

        // Each ad unit id is read only when its own flag is set, and the other is passed as null.
        if (AdsUtils.isAvailable(activity)) {
            NativeAdHelper adHelper = new NativeAdHelper(activity);
            boolean directChat = remoteConfig.getBoolean("Native_direct_chat");
            boolean directChatHigh = remoteConfig.getBoolean("Native_direct_chat_high");
            if (directChatHigh || directChat) {
                CardView nativeAdLayout = findViewById(R.id.admob_native_ad_layout);
                nativeAdLayout.setVisibility(View.VISIBLE);
                String highFloorUnitId = null;
                if(directChatHigh) {
                    highFloorUnitId = RemoteConfig.getInstance().getString("native_ad_unit_id_high_floor");
                }
                String adUnitId = null;
                if (directChat){
                    adUnitId = RemoteConfig.getInstance().getString("native_ad_unit_id");
                }
                View nativeAdView = getLayoutInflater().inflate(R.layout.admob_native_ad_view_1, null, false);
                nativeAdLayout.addView(nativeAdView);
                adHelper.loadNativeAd(nativeAdView, 2, 3, new NativeAdStyle(23), true, highFloorUnitId, null, adUnitId);
            }
        }
        // The back interstitial is loaded regardless of whether ads are on, so it is governed only
        // by this flag.
        if (remoteConfig.getBoolean("inter_direct_chat")) {
            InterstitialAds.load(this);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow finishes the activity directly, without going through backCallback.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;

        } else
            return super.onOptionsItemSelected(item);
    }

}
