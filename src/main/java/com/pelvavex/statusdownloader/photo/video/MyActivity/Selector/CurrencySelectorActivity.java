/*
 * Shows the currency question with choices from arr_currencies through BaseSelectorActivity; 7 is
 * the ClickHandler kind that its next button gets.
 */
package com.pelvavex.statusdownloader.photo.video.MyActivity.Selector;

import android.os.Bundle;

import app.selector.BaseSelectorActivity;

import com.pelvavex.statusdownloader.photo.video.R;

/** First selector question; its next button (ClickHandler kind 7) opens SalarySelectorActivity. */
public final class CurrencySelectorActivity extends BaseSelectorActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showChoices(R.string.select_currency, R.array.arr_currencies, 7);
    }
}
