package com.pelvavex.statusdownloader.photo.video.MyActivity.Selector;

import android.os.Bundle;

import app.actions.ActionDispatcher;
import app.ads.AdLoadState;
import app.selector.BaseSelectorActivity;

import catalog.SharedHelpers;

import com.pelvavex.statusdownloader.photo.video.R;

/**
 * Last selector question. Its next button (ClickHandler kind 8) shows the interstitial loaded
 * here (pendingAd); AdLoadListener then opens the permission screen.
 */
public final class ProfessionSelectorActivity extends BaseSelectorActivity {
    public static final int DEFAULT_FLAG = 0;
    public AdLoadState pendingAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showChoices(R.string.select_profession, R.array.arr_professions, 8);
        // The interstitial is loaded on arrival so it can be ready when the kind 8 button shows
        // it. The high-floor unit id goes first and the regular id last. Both callbacks are
        // ActionDispatcher kind 6.
        pendingAd = adHelper.loadInterstitial(null, new ActionDispatcher(6), new ActionDispatcher(6),
                SharedHelpers.getAdUnitId(adHelper, "interstitial_ad_unit_id_high_floor"), null,
                SharedHelpers.getAdUnitId(adHelper, "interstitial_ad_unit_id"));
    }
}
