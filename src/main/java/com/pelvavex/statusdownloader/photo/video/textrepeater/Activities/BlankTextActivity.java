/*
 * Shows a blank text tool with an input field, a copy row and a space checkbox row. onCreate runs
 * the same action bar, back callback and ad setup as the other text tools, then gives each row a
 * RowClickListener. One listener class serves both rows, told apart by the number passed: 0 for
 * the copy row, 1 for the checkbox row. The views are kept in public fields.
 */
package com.pelvavex.statusdownloader.photo.video.textrepeater.Activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvavex.statusdownloader.photo.video.R;

import config.RemoteConfig;

import app.stylish.InterstitialAds;

import listeners.BackPressCallback;
import listeners.RowClickListener;

import java.util.Objects;

public class BlankTextActivity extends AppCompatActivity {

    public RemoteConfig adConfig;
    public LinearLayout blankRow;
    public CheckBox spaceCheckBox;
    public LinearLayout checkboxRow;
    public EditText blankInput;
    public BackPressCallback backCallback;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blank_text);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("Blank Text");
        backCallback = new BackPressCallback(this, 1);
        getOnBackPressedDispatcher().addCallback(this, backCallback);
        adConfig = RemoteConfig.getInstance();
        // Reuses the emoticon screen's static loader, so this layout also needs a myTemplate card.
        ASCIIEmoticonsActivity.loadNativeAd(adConfig, this);
        boolean showInterstitial = adConfig.getBoolean("inter_text_repeat_show_activity");
        if (showInterstitial) {
            InterstitialAds.load(this);
        }
        // All four views are looked up before any listener is attached, so every field is set by
        // the time a row can be clicked.
        this.blankInput = this.findViewById(R.id.blankTextEditText);
        this.blankRow = this.findViewById(R.id.copyBlankTextRow);
        this.checkboxRow = this.findViewById(R.id.spaceCheckBoxRow);
        this.spaceCheckBox = this.findViewById(R.id.spaceCheckBox);
        this.blankRow.setOnClickListener(new RowClickListener(this, 0));
        this.checkboxRow.setOnClickListener(new RowClickListener(this, 1));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Unlike onSupportNavigateUp, this path skips backCallback.
        if (menuItem.getItemId() == android.R.id.home) {
            this.finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final boolean onSupportNavigateUp() {
        this.onBackPressed();
        return true;
    }

    /**
     * Always 0.
     */
    public static final int defaultIndex;

    static {
        defaultIndex = 0;
    }
}
