/*
 * Restyles a typed name into several variants listed in styleList. A SearchWatcher with argument 3
 * watches nameInputEditText; unlike the sibling screens, onCreate sets no starting text. The
 * helpers read inputText and each appends one TextEntry to styleItems. addWrappedEntry and
 * addPrefixedEntry behave as in CrazyTextActivity, and applyFontMap swaps each letter and digit
 * through a map supplied by the caller, aligned with a fixed source alphabet.
 */
package com.pelvavex.statusdownloader.photo.video.textrepeater.Activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvavex.statusdownloader.photo.video.R;

import config.RemoteConfig;

import entries.TextEntry;

import app.stylish.InterstitialAds;

import listeners.BackPressCallback;
import listeners.SearchWatcher;

import java.util.ArrayList;
import java.util.Objects;

public class FBInstaActivity extends AppCompatActivity {

    public RecyclerView resultList;
    public ArrayList<TextEntry> styleItems;
    public EditText inputField;
    /**
     * Read directly by every helper and never assigned here, so it must be set before any helper
     * runs.
     */
    public String inputText;
    public BackPressCallback backCallback;
    public RemoteConfig adConfig;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fb_insta);
        styleItems = new ArrayList<>();
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("Name Maker");
        backCallback = new BackPressCallback(this, 4);
        getOnBackPressedDispatcher().addCallback(this, backCallback);
        adConfig = RemoteConfig.getInstance();
        ASCIIEmoticonsActivity.loadNativeAd(adConfig, this);
        boolean showInterstitial = adConfig.getBoolean("inter_text_repeat_show_activity");
        if (showInterstitial) {
            InterstitialAds.load(this);
        }
        this.inputField = this.findViewById(R.id.nameInputEditText);
        this.resultList = this.findViewById(R.id.styleList);
        this.inputField.addTextChangedListener(new SearchWatcher(3, this));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            this.finish();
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
     * Example: prefix "~", suffix "~" and inputText "hi" give "~h~~i~"; a space would stay a
     * single space.
     */
    public final void addWrappedEntry(String prefix, String suffix, String label) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < inputText.length(); i++) {
            char current = inputText.charAt(i);
            if (current == ' ') {
                builder.append(" ");
            } else {
                builder.append(prefix).append(current).append(suffix);
            }
        }
        styleItems.add(new TextEntry(label, builder.toString()));
    }

    /**
     * Example: prefix "." with "a b c" drops the spaces and gives ".a.b.c."; a trailing space in
     * the input would drop the final prefix.
     */
    public final void addPrefixedEntry(String prefix, String label) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < inputText.length(); i++) {
            char current = inputText.charAt(i);
            if (current != ' ') {
                builder.append(prefix).append(current);
                if (i == inputText.length() - 1) {
                    builder.append(prefix);
                }
            }
        }
        styleItems.add(new TextEntry(label, builder.toString()));
    }

    // Maps each letter and digit of the input through the given character map
    public final void applyFontMap(String targetMap) {
        // Letters come before digits here, the reverse of flipText's table. A targetMap must
        // follow this order: index 0 is 'a', 26 is 'A', 52 is '0', and it needs 62 chars to reach
        // '9'.
        String source = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        String result = "";

        for (int i = 0; i < inputText.length(); i++) {
            char c = inputText.charAt(i);
            int index = source.indexOf(c);
            // Example: for input "b!", 'b' at index 1 becomes targetMap.charAt(1) and '!' is
            // copied. charAt takes one UTF-16 unit, so each replacement slot holds exactly one
            // char.
            result = new StringBuilder(result).append(index != -1 ? targetMap.charAt(index) : c).toString();
        }

        // Entries from this method always carry an empty label.
        styleItems.add(new TextEntry("", result));
    }

    /**
     * Always 0.
     */
    public static final int defaultIndex;

    static {
        defaultIndex = 0;
    }
}
