/*
 * Shows a searchable list of text emoticons, each paired with a label, and holds the static
 * native-ad loader that the other text tool activities also call. onCreate sets up the action bar
 * and a back callback, loads a native ad and, when remote config allows, an interstitial. It then
 * builds one RepeatedLetterRow per label and hands the list to a RepeatedLetterAdapter. A
 * SearchWatcher attached last follows edits in the search field. The sibling activities repeat
 * this setup order, each passing its own number to BackPressCallback and SearchWatcher (0 here).
 */
package com.pelvavex.statusdownloader.photo.video.textrepeater.Activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.RepeatedLetterAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.internal.measurement.AdsUtils;
import com.pelvavex.statusdownloader.photo.video.R;

import config.RemoteConfig;

import app.repeater.model.RepeatedLetterRow;

import app.stylish.InterstitialAds;

import styles.NativeAdStyle;
import listeners.BackPressCallback;
import listeners.SearchWatcher;

import nativeads.NativeAdHelper;

import java.util.ArrayList;
import java.util.Objects;

public class ASCIIEmoticonsActivity extends AppCompatActivity {

    /**
     * Paired by index with emoticonLabels: text i is shown under label i, so both arrays must keep
     * the same length and order.
     */
    public final String[] emoticonTexts = {
            "( \u0361\u00b0 \u035c\u0296 \u0361\u00b0)", "( \u2580 \u035c\u035e\u0296\u2580)",
            "( \u0360\u00b0 \u035f\u0296 \u0361\u00b0)", "( \u0361\u00b0\u256d\u035c\u0296\u256e\u0361\u00b0 )",
            "(\u00b0-\u00b0)", "(\u00b0.\u00b0)", "^_^", "(\u00b0o\u00b0)", "(^_^)/", "(^O^)\uff0f", "(^o^)\uff0f",
            "(^o^)\u4e3f", "Q_Q", "(\u30fc_\u30fc)!!", "(-.-)", "(-_-)", "(\uff1b\u4e00_\u4e00)", "(=_=)", "(._.)",
            "(^\u00b7^)", "(^.^)", "(^_^)", "\uff3c(~o~)\uff0f", "\uff3c(^o^)\uff0f", "\uff3c(-o-)\uff0f ",
            "\u30fd(^\u3002^)\u30ce", "\u30fd(^o^)\u4e3f"
    };

    public final String[] emoticonLabels = {
            "Bold", "Cool", "Face 1", "Face 2", "Confused 1", "Confused 2", "Happy 1",
            "Happy 2", "Happy 3", "Happy 4", "Happy 5", "Joyful 1", "Sad", "Shame 1",
            "Shame 2", "Shame 3", "Shame 4", "Tired", "Looking down", "Laugh 1", "Laugh 2",
            "Laugh 3", "Excited 1", "Excited 2", "Excited 3", "Excited 4", "Excited 5"
    };

    public RemoteConfig adConfig;
    public ArrayList<RepeatedLetterRow> emoticonItems;
    /**
     * Starts empty in onCreate; nothing in this class adds to it.
     */
    public ArrayList<RepeatedLetterRow> filteredItems;
    public RecyclerView emoticonList;
    public RepeatedLetterAdapter emoticonAdapter;
    public EditText searchField;
    public BackPressCallback backCallback;

    /**
     * Static, so other activities pass themselves as host. The host layout must contain a CardView
     * with id myTemplate, or findViewById returns null and setVisibility throws.
     */
    public static void loadNativeAd(RemoteConfig remoteConfig, AppCompatActivity appActivity) {
        if (AdsUtils.isAvailable(appActivity)) {
            NativeAdHelper nativeAdHelper = new NativeAdHelper(appActivity);
            boolean isHighFloor = remoteConfig.getBoolean("Native_text_repeater_show_activity_high");
            boolean isDefaultFloor = remoteConfig.getBoolean("Native_text_repeater_show_activity");
            // With both flags off, nothing is inflated and the card keeps the visibility its
            // layout gives it.
            if (isHighFloor || isDefaultFloor) {
                CardView cardView = appActivity.findViewById(R.id.myTemplate);
                cardView.setVisibility(View.VISIBLE);
                View nativeview = appActivity.getLayoutInflater().inflate(R.layout.layout_native_ad, null, false);
                cardView.addView(nativeview);
                // Each unit id stays null unless its own flag is on. For example, high on and
                // default off passes only the high-floor id, with null as the backup.
                String headHighEcpm = null;
                String nativeAdvBackup = null;
                if (isHighFloor) {
                    headHighEcpm = RemoteConfig.getInstance().getString("native_ad_unit_id_high_floor");
                }
                if (isDefaultFloor) {
                    nativeAdvBackup = RemoteConfig.getInstance().getString("native_ad_unit_id");
                }
                nativeAdHelper.loadNativeAd(nativeview,
                        2,
                        11,
                        new NativeAdStyle(0),
                        true,
                        headHighEcpm,
                        null,
                        nativeAdvBackup
                );
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ascii_emoticons);
        emoticonItems = new ArrayList<>();
        filteredItems = new ArrayList<>();
        // requireNonNull throws if the theme gives no action bar; the unguarded second call relies
        // on that check.
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.ascii_emoticons));
        backCallback = new BackPressCallback(this, 0);
        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, backCallback);
        adConfig = RemoteConfig.getInstance();
        loadNativeAd(adConfig, this);
        boolean showInterstitial = adConfig.getBoolean("inter_text_repeat_show_activity");
        if (showInterstitial) {
            InterstitialAds.load(this);
        }
        this.searchField = findViewById(R.id.sfSearchEditText);
        // Loops over labels and indexes texts with the same i. If texts were shorter, the
        // out-of-bounds exception is caught, an Error toast shows and only that row is skipped.
        for (int index = 0; index < emoticonLabels.length; index++) {
            try {
                this.emoticonItems.add(new RepeatedLetterRow(this.emoticonLabels[index], this.emoticonTexts[index]));
            } catch (Exception e) {
                Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show();
            }
        }
        this.emoticonList = this.findViewById(R.id.list);
        // Row changes never resize the list view itself, so RecyclerView can skip re-measuring
        // itself.
        this.emoticonList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        this.emoticonList.setLayoutManager(layoutManager);
        // defaultIndex, always 0, is passed as the third argument.
        this.emoticonAdapter = new RepeatedLetterAdapter(this.emoticonItems, this, defaultIndex);
        this.emoticonList.setAdapter(this.emoticonAdapter);
        // Added after the list and adapter exist; no text is set here, so it fires only on later
        // changes to the field.
        this.searchField.addTextChangedListener(new SearchWatcher(0, this));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Home finishes directly and skips backCallback, while onSupportNavigateUp goes through
        // onBackPressed and so through the dispatcher and its callbacks.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Always 0, assigned once in the static block.
     */
    public static final int defaultIndex;

    static {
        defaultIndex = 0;
    }
}
