/*
 * Builds the repeat-text screen and leaves the work to RepeatedTextClickListener, which gets this
 * activity and reaches its public fields. onCreate sets the layout and title, registers back
 * handling of kind 7, loads a native ad and, when the remote flag is on, an interstitial. It then
 * finds the views and wires reset, generate, copy and share to actions 0 to 3.
 */
package com.pelvavex.statusdownloader.photo.video.textrepeater.Activities;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvavex.statusdownloader.photo.video.R;

import app.repeater.ui.RepeatedTextClickListener;
import app.stylish.InterstitialAds;

import config.RemoteConfig;

import listeners.BackPressCallback;

import java.util.Objects;

/** Repeats a text a chosen number of times; RepeatedTextClickListener does the work. */
public class RepeatedTextActivity extends AppCompatActivity {

    /** The text to repeat. */
    public EditText textEditText;
    public EditText countEditText;
    public TextView resultTextView;
    public TextView sizeLabel;
    /** Ticked: each repetition on its own line. */
    public CheckBox newLineCheckBox;
    public StringBuilder resultBuilder = new StringBuilder();
    /** The last result, for copy and share. */
    public String lastResult = "";
    public RemoteConfig adConfig;
    public BackPressCallback backCallback;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repeated_text);
        Objects.requireNonNull(getSupportActionBar()).setTitle("Repeat Text");
        // With kind 7, BackPressCallback hands a RepeatedTextExitListener to InterstitialAds.show
        // as both callbacks, so the screen closes behind the interstitial, or at once when there
        // is none.
        backCallback = new BackPressCallback(this, 7);
        getOnBackPressedDispatcher().addCallback(this, backCallback);
        adConfig = RemoteConfig.getInstance();
        ASCIIEmoticonsActivity.loadNativeAd(adConfig, this);
        if (adConfig.getBoolean("inter_text_repeat_show_activity")) {
            InterstitialAds.load(this);
        }
        // The views are found before any button gets a listener, so every field a listener reads
        // is set before the first tap can reach it.
        textEditText = findViewById(R.id.repeatInputEditText);
        countEditText = findViewById(R.id.repeatCountEditText);
        resultTextView = findViewById(R.id.repeatResultText);
        sizeLabel = findViewById(R.id.repeatSizeText);
        newLineCheckBox = findViewById(R.id.repeatNewLineCheckBox);
        // The action number alone picks the behaviour: 0 reset, 1 generate, 2 copy, 3 share.
        findViewById(R.id.repeatResetButton).setOnClickListener(new RepeatedTextClickListener(this, 0));
        findViewById(R.id.repeatGenerateButton).setOnClickListener(new RepeatedTextClickListener(this, 1));
        findViewById(R.id.repeatCopyButton).setOnClickListener(new RepeatedTextClickListener(this, 2));
        findViewById(R.id.repeatShareButton).setOnClickListener(new RepeatedTextClickListener(this, 3));
    }
}
