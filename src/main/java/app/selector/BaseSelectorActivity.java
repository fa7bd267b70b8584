package app.selector;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import app.actions.LocaleActivity;
import app.ads.AdLoadState;
import app.click.AppUtils;
import app.click.ClickHandler;

import catalog.SharedHelpers;

import com.google.android.gms.internal.measurement.AdsUtils;
import com.pelvavex.statusdownloader.photo.video.R;

import nativeads.NativeAdHelper;

/**
 * A first-run question with one answer: ClickHandler kind 6 keeps one radio button checked and
 * shows the native ad preloaded here after the first answer; the next button's kind goes on.
 */
public abstract class BaseSelectorActivity extends LocaleActivity {
    public NativeAdHelper adHelper;
    public AdLoadState nativeAd;
    /**
     * Once true, shouldShowAd is false and the ad is not shown again.
     */
    public boolean adShown = false;

    /** Shows the question (titleRes), one radio button per entry of choicesRes and the next button. */
    public final void showChoices(int titleRes, int choicesRes, int nextKind) {
        // The layout is set first, because every findViewById below needs it.
        setContentView(R.layout.activity_selector);
        AppUtils.setupEdgeToEdge(this);
        adHelper = new NativeAdHelper(this);
        // When ads are unavailable, nativeAd stays null, so shouldShowAd stays false.
        if (AdsUtils.isAvailable(this)) {
            // The ad unit ids are passed in order: high floor, medium floor, then the plain unit.
            nativeAd = adHelper.loadNativeAd(SharedHelpers.getAdUnitId(adHelper, "native_ad_unit_id_high_floor"),
                    SharedHelpers.getAdUnitId(adHelper, "native_ad_unit_id_medium_floor"),
                    SharedHelpers.getAdUnitId(adHelper, "native_ad_unit_id"));
        }
        ((TextView) findViewById(R.id.selectorTitle)).setText(titleRes);
        LinearLayout choices = findViewById(R.id.selectorChoices);
        String[] names = getResources().getStringArray(choicesRes);
        int[] ids = new int[names.length];
        for (int i = 0; i < names.length; i++) {
            RadioButton button = new RadioButton(this);
            // Generated ids are unique, so each button can be found again by the ids collected
            // here.
            button.setId(View.generateViewId());
            button.setText(names[i]);
            choices.addView(button);
            ids[i] = button.getId();
        }
        // Listeners are attached only after every button exists, so each handler gets the full id
        // array.
        for (int id : ids) {
            findViewById(id).setOnClickListener(new ClickHandler(this, 6, ids));
        }
        findViewById(R.id.selectorNext).setOnClickListener(new ClickHandler(this, nextKind, ids));
    }

    /** The after-answer ad shows once, when one was preloaded and ads are allowed. */
    public final boolean shouldShowAd() {
        return !adShown && nativeAd != null && AdsUtils.isAvailable(this);
    }

    /**
     * Returns false for an empty array or when no button is checked. Every id must belong to a
     * RadioButton, or the cast throws.
     */
    public final boolean hasValidSelection(int[] ids) {
        for (int id : ids) {
            if (((RadioButton) findViewById(id)).isChecked()) {
                return true;
            }
        }
        return false;
    }
}
