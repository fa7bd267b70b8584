/*
 * Turns the typed text into decorated variants shown in a list. A SearchWatcher with argument 1
 * watches the input field, and onCreate then sets the text to "hi", which triggers that watcher
 * once at start. The helpers read inputText and each appends one TextEntry to styleItems. flipText
 * swaps characters through a paired lookup string, addWrappedEntry puts a prefix and suffix around
 * each non-space character, and addPrefixedEntry places a prefix between characters and drops
 * spaces.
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

public class CrazyTextActivity extends AppCompatActivity {

    public RemoteConfig adConfig;
    public RecyclerView resultList;
    /**
     * Only appended to by the helpers; this class never clears it.
     */
    public ArrayList<TextEntry> styleItems;
    public EditText inputField;
    /**
     * Read directly by both helpers, so it must be non-null before either runs; this class never
     * assigns it.
     */
    public String inputText;
    public BackPressCallback backCallback;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crazy_text);
        styleItems = new ArrayList<>();
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("Crazy Text");
        backCallback = new BackPressCallback(this, 2);
        getOnBackPressedDispatcher().addCallback(this, backCallback);
        adConfig = RemoteConfig.getInstance();
        ASCIIEmoticonsActivity.loadNativeAd(adConfig, this);
        boolean showInterstitial = adConfig.getBoolean("inter_text_repeat_show_activity");
        if (showInterstitial) {
            InterstitialAds.load(this);
        }
        this.resultList = this.findViewById(R.id.crazyStyleList);
        this.inputField = this.findViewById(R.id.crazyInputEditText);
        this.inputField.addTextChangedListener(new SearchWatcher(1, this));
        // Set after the listener is added so the watcher sees this starting text; with the two
        // lines swapped, that first event would be missed.
        this.inputField.setText("hi");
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

    // Replaces each letter and digit with its upside-down look-alike
    public static String flipText(String input) {
        String flipped = "";
        // Digits come first, then lowercase, then uppercase; flippedChars must list its
        // replacements in this same order, one char per slot.
        String normal = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
        String flippedChars = "0\u0196\u1105\u0190\u3123\u03db9\u312586\u0250q\u0254p\u01dd\u025f\u0183\u0265\u1d09\u027e\u029el\u026fuodb\u0279s\u0287n\u028c\u028dx\u028ez\u2200q\u0186p\u018e\u2132\u05e4HI\u017f\u029e\u02e5WNO\u0500Q\u0279S\u2534\u2229\u039bMX\u2144Z";

        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            int index = normal.indexOf(c);
            // Example: 'a' sits at index 10 of normal, so it becomes flippedChars.charAt(10),
            // while '!' is not found and is copied as is. Empty input returns an empty string.
            flipped = new StringBuilder(flipped).append(index != -1 ? flippedChars.charAt(index) : c).toString();
        }

        return flipped;
    }

    /**
     * Example: prefix "(", suffix ")" and inputText "a b" give "(a) (b)". Spaces stay as single
     * plain spaces, unwrapped, and the result is stored under label.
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
     * Spaces are dropped and the prefix goes before every other character. One extra prefix is
     * added only when the last character is not a space. With prefix "*", "ab" and "a b" both give
     * "*a*b*", but "ab " gives "*a*b".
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

    /**
     * Always 0.
     */
    public static final int defaultIndex;

    static {
        defaultIndex = 0;
    }
}
