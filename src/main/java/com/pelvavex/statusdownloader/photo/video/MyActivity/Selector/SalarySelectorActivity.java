/*
 * Shows the salary question with choices from arr_salaries through BaseSelectorActivity; 9 is the
 * ClickHandler kind that its next button gets.
 */
package com.pelvavex.statusdownloader.photo.video.MyActivity.Selector;

import android.os.Bundle;

import app.selector.BaseSelectorActivity;

import com.pelvavex.statusdownloader.photo.video.R;

/** Second selector question; its next button (ClickHandler kind 9) opens ProfessionSelectorActivity. */
public final class SalarySelectorActivity extends BaseSelectorActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showChoices(R.string.select_salary, R.array.arr_salaries, 9);
    }
}
