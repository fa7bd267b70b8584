/*
 * Sets up the random-text screen and leaves the work to RandomTextClickListener, which is handed
 * this activity and reaches its public fields. onCreate sets the layout and title, registers back
 * handling, loads a native ad and, when the remote flag is on, an interstitial. It then finds the
 * views and gives each button a listener with an action number: 3 to 7 for the five categories,
 * and 0, 1, 2 and 8 for copy, share, reset and generate. Last, it marks the starting category.
 */
package com.pelvavex.statusdownloader.photo.video.textrepeater.Activities;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvavex.statusdownloader.photo.video.R;

import app.repeater.ui.RandomTextClickListener;
import app.stylish.InterstitialAds;

import config.RemoteConfig;

import listeners.BackPressCallback;

import java.util.Objects;

/** Random text of a chosen category and length; RandomTextClickListener does the work. */
public class RandomTextActivity extends AppCompatActivity {

    /** In the order of the category buttons, which use listener actions 3 to 7. */
    public static final String[] CATEGORIES = {"Alphabet String", "Random Emojis", "ASCII Characters", "Digits", "Emoji"};

    public final String[] emojis = {"\ud83d\ude00", "\ud83d\ude02", "\ud83d\ude0d", "\ud83d\ude0e", "\ud83d\ude22",
            "\ud83d\ude21", "\ud83d\ude31", "\ud83d\ude34", "\ud83d\ude09", "\ud83e\udd14"};
    public final String[] pictographs = {"\ud83c\udf1e", "\ud83c\udf08", "\ud83c\udf4e", "\ud83c\udf88", "\u26bd",
            "\ud83d\ude97", "\ud83c\udfe0", "\ud83d\udc36", "\ud83c\udf38", "\ud83c\udfb5"};

    /** The count of picks. */
    public EditText countEditText;
    public TextView resultTextView;
    public TextView sizeTextView;
    /** Ticked: each pick on its own line. */
    public CheckBox newLineCheckBox;
    /**
     * Starts as the first entry of CATEGORIES, so the selectCategory call at the end of onCreate
     * marks the alphabet button. A different starting value must also be one of CATEGORIES, or no
     * button is marked.
     */
    public String selectedCategory = "Alphabet String";
    public int pickCount;
    public StringBuilder resultBuilder = new StringBuilder();
    public TextView[] categoryButtons;
    public RemoteConfig adConfig;
    public BackPressCallback backCallback;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_random_text);
        Objects.requireNonNull(getSupportActionBar()).setTitle("Random Text");
        // With kind 5, BackPressCallback finishes the screen at once, with no interstitial.
        backCallback = new BackPressCallback(this, 5);
        // Passing this activity as the lifecycle owner removes the callback when the activity is
        // destroyed.
        getOnBackPressedDispatcher().addCallback(this, backCallback);
        adConfig = RemoteConfig.getInstance();
        ASCIIEmoticonsActivity.loadNativeAd(adConfig, this);
        // The same flag gates the interstitial in RepeatedTextActivity and
        // TextRepeaterMainActivity, so all three load one or all three skip it.
        if (adConfig.getBoolean("inter_text_repeat_show_activity")) {
            InterstitialAds.load(this);
        }
        countEditText = findViewById(R.id.randomCountEditText);
        resultTextView = findViewById(R.id.randomResultText);
        sizeTextView = findViewById(R.id.randomSizeText);
        newLineCheckBox = findViewById(R.id.randomNewLineCheckBox);
        // The order here must match CATEGORIES, because selectCategory pairs categoryButtons[i]
        // with CATEGORIES[i] and button i gets action 3 + i.
        categoryButtons = new TextView[]{findViewById(R.id.alphabetButton), findViewById(R.id.randomEmojisButton),
                findViewById(R.id.asciiCharactersButton), findViewById(R.id.digitsButton), findViewById(R.id.emojiCategoryButton)};
        for (int i = 0; i < categoryButtons.length; i++) {
            // For example, i = 2 is the ASCII Characters button, which gets action 5.
            categoryButtons[i].setOnClickListener(new RandomTextClickListener(this, 3 + i));
        }
        // Actions 0, 1, 2 and 8 lie outside the category range 3 to 7, so one listener class can
        // tell every button apart by its number alone.
        findViewById(R.id.randomCopyButton).setOnClickListener(new RandomTextClickListener(this, 0));
        findViewById(R.id.randomShareButton).setOnClickListener(new RandomTextClickListener(this, 1));
        findViewById(R.id.randomResetButton).setOnClickListener(new RandomTextClickListener(this, 2));
        findViewById(R.id.randomGenerateButton).setOnClickListener(new RandomTextClickListener(this, 8));
        // Nothing else in onCreate marks a button, so without this call no category would show as
        // selected until the first tap.
        selectCategory(selectedCategory);
    }

    /** Marks the button of the given category as the selected one. */
    public final void selectCategory(String category) {
        // Marks the matching button and clears the other four. The match is exact and
        // case-sensitive, so a name not in CATEGORIES clears all five.
        for (int i = 0; i < categoryButtons.length; i++) {
            categoryButtons[i].setSelected(CATEGORIES[i].equals(category));
        }
    }
}
