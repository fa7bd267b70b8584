/*
 * Menu screen of the text-repeater tools. Each of its eight buttons gets a MainMenuClickListener
 * carrying the button's index. When the remote flag is on, onCreate loads an interstitial, and
 * showInterstitial later puts it on screen. Back of kind 8 closes the menu behind an interstitial.
 */
package com.pelvavex.statusdownloader.photo.video.textrepeater.Activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvavex.statusdownloader.photo.video.R;

import app.repeater.ui.MainMenuClickListener;
import app.stylish.InterstitialAds;

import config.RemoteConfig;

import listeners.BackPressCallback;

import java.util.Objects;

/** Menu of the eight text-repeater tools; button i opens tool i through MainMenuClickListener. */
public class TextRepeaterMainActivity extends AppCompatActivity {

    public BackPressCallback backCallback;

    /** Puts the interstitial loaded by this menu over the tool that was just opened. */
    public static void showInterstitial(TextRepeaterMainActivity activity) {
        // Checks the same flag that gated the load in onCreate, so with the flag off nothing is
        // shown. Both callbacks are empty because nothing waits on the ad.
        if (RemoteConfig.getInstance().getBoolean("inter_text_repeat_show_activity")) {
            InterstitialAds.show(activity, () -> { }, () -> { });
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_repeater_main);
        Objects.requireNonNull(getSupportActionBar()).setTitle(R.string.text_repeater);
        backCallback = new BackPressCallback(this, 8);
        getOnBackPressedDispatcher().addCallback(this, backCallback);
        if (RemoteConfig.getInstance().getBoolean("inter_text_repeat_show_activity")) {
            InterstitialAds.load(this);
        }
        // The position in this array is the tool index: button i gets MainMenuClickListener index
        // i, so the repeat-text button is 0 and the repeated-letters button is 7.
        int[] buttons = {R.id.repeatTextButton, R.id.randomTextButton, R.id.asciiEmoticonsButton, R.id.blankTextButton,
                R.id.crazyTextButton, R.id.emojiTranslatorButton, R.id.nameMakerButton, R.id.repeatedLettersButton};
        for (int i = 0; i < buttons.length; i++) {
            findViewById(buttons[i]).setOnClickListener(new MainMenuClickListener(this, i));
        }
    }
}
