/*
 * Holds a table of emoji, a parallel table of keyword strings and a result list for the typed
 * text. onCreate runs the shared action bar, back callback and ad setup, attaches a SearchWatcher
 * with argument 2 to the input field, and then sets the text to "face", which triggers that
 * watcher with a starting query. The class defines no lookup method of its own. It exposes the two
 * arrays, styleItems and inputText as public fields for the watcher to work with.
 */
package com.pelvavex.statusdownloader.photo.video.textrepeater.Activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvavex.statusdownloader.photo.video.R;

import config.RemoteConfig;

import app.stylish.InterstitialAds;

import listeners.BackPressCallback;
import listeners.SearchWatcher;

import java.util.ArrayList;
import java.util.Objects;

public class EmojiTranslatorActivity extends AppCompatActivity {
    public RecyclerView resultList;
    /**
     * Created empty in onCreate; no element type is declared, so entries come back as Object.
     */
    public ArrayList styleItems;
    public EditText inputField;
    /**
     * Never assigned in this class, so it stays null until something else sets it.
     */
    public String inputText;
    public RemoteConfig adConfig;
    public BackPressCallback backCallback;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emoji_translator);
        styleItems = new ArrayList<>();
        // requireNonNull throws when the theme gives no action bar; the second getSupportActionBar
        // call depends on that check.
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("Emoji Translator");
        backCallback = new BackPressCallback(this, 3);
        // Tied to this activity's lifecycle, so the dispatcher removes it on destroy.
        getOnBackPressedDispatcher().addCallback(this, backCallback);
        adConfig = RemoteConfig.getInstance();
        // The shared static loader needs a CardView with id myTemplate in
        // activity_emoji_translator, or it throws when either ad flag is on.
        ASCIIEmoticonsActivity.loadNativeAd(adConfig, this);
        boolean showInterstitial = adConfig.getBoolean("inter_text_repeat_show_activity");
        // The interstitial is requested only when the remote flag is true; otherwise no
        // interstitial loads on this screen.
        if (showInterstitial) {
            InterstitialAds.load(this);
        }
        // Both views are looked up before the listener is attached, since the watcher is added to
        // inputField and setText is called on it right after.
        this.inputField = this.findViewById(R.id.inputTextEditText);
        this.resultList = this.findViewById(R.id.emojisList);
        this.inputField.addTextChangedListener(new SearchWatcher(2, this));
        // Set after addTextChangedListener so the watcher receives this starting query; with the
        // order reversed, no event would reach it.
        this.inputField.setText("face");
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Finishes straight away and bypasses backCallback, unlike onSupportNavigateUp below.
        if (menuItem.getItemId() == android.R.id.home) {
            this.finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Goes through the OnBackPressedDispatcher, so backCallback gets the event.
        onBackPressed();
        return true;
    }

    /**
     * Paired by index with emojiKeywords: keyword string i belongs to emoji i. Inserting or
     * removing an entry in one array must be mirrored at the same position in the other. Many
     * entries span two or more UTF-16 units, so treat each as a String, never as a single char.
     */
    public final String[] emojiSymbols = {"\ud83d\ude00", "\ud83d\ude03", "\ud83d\ude04", "\ud83d\ude01", "\ud83d\ude06",
            "\ud83d\ude05", "\ud83d\ude02", "\ud83e\udd23", "\u263a", "\ud83d\ude07", "\ud83d\ude43", "\ud83d\ude09",
            "\ud83d\ude0c", "\ud83d\ude0d", "\ud83e\udd70", "\ud83d\ude18", "\ud83d\ude19", "\ud83d\ude1a", "\ud83d\ude0b",
            "\ud83d\ude1b", "\ud83d\ude1d", "\ud83d\ude1c", "\ud83e\udd2a", "\ud83e\udd28", "\ud83e\uddd0",
            "\ud83d\ude0e", "\ud83e\udd13", "\ud83e\udd29", "\ud83e\udd73", "\ud83d\ude0f", "\ud83d\ude12", "\ud83d\ude1e",
            "\ud83d\ude14", "\ud83d\ude1f", "\ud83d\ude15", "\ud83d\ude2b", "\ud83d\ude29", "\ud83e\udd7a", "\ud83d\ude22",
            "\ud83d\ude2d", "\ud83d\ude20", "\ud83d\ude21", "\ud83e\udd2c", "\ud83e\udd2f", "\ud83d\ude33", "\ud83e\udd75",
            "\ud83e\udd76", "\ud83d\ude31", "\ud83d\ude28", "\ud83d\ude25", "\ud83e\udd17", "\ud83e\udd14", "\ud83e\udd2b",
            "\ud83e\udd25", "\ud83d\ude10", "\ud83d\ude2c", "\ud83d\ude44", "\ud83d\ude2f", "\ud83d\ude26",
            "\ud83d\ude27", "\ud83d\ude2e", "\ud83d\ude32", "\ud83d\ude34", "\ud83e\udd24", "\ud83d\ude2a",
            "\ud83d\ude35", "\ud83e\udd74", "\ud83e\udd22", "\ud83e\udd2e", "\ud83e\udd27", "\ud83e\udd12", "\ud83e\udd15",
            "\ud83e\udd11", "\ud83e\udd20", "\ud83d\udc7f", "\ud83d\ude08", "\ud83d\udca9", "\ud83d\udc7b",
            "\ud83d\udc80", "\u2620", "\ud83d\ude3a", "\ud83d\ude39", "\ud83d\ude3d", "\ud83d\ude3f", "\ud83e\udd32",
            "\ud83d\udc50", "\ud83d\ude4c", "\ud83d\udc4f", "\ud83e\udd1d", "\ud83d\udc4d", "\ud83d\udc4e",
            "\ud83e\udd1f", "\u270c", "\ud83d\udc4c", "\ud83d\udc49", "\ud83d\udc48", "\ud83d\udc46", "\ud83d\udc47",
            "\u261d", "\ud83d\udc4b", "\ud83d\udcaa", "\u270d", "\ud83e\uddb6", "\ud83d\udc6e",
            "\ud83d\udc6e\u200d\u2640\ufe0f", "\ud83e\uddd2", "\ud83d\udc69", "\ud83d\udc77\u200d\u2640\ufe0f",
            "\ud83d\udd75\ufe0f\u200d\u2640\ufe0f", "\ud83d\udc68\u200d\u2695\ufe0f", "\ud83d\udc69\u200d\u2695\ufe0f",
            "\ud83e\udd34", "\ud83d\udc78", "\ud83d\udc69\u200d\ud83c\udf73", "\ud83d\udc68\u200d\ud83c\udf93",
            "\ud83d\udc7c", "\ud83e\udddb\u200d\u2642\ufe0f", "\ud83d\udc91", "\ud83d\ude45", "\ud83c\udfc3",
            "\ud83d\udc6b", "\ud83d\udc69\u200d\ud83d\udc69\u200d\ud83d\udc67\u200d\ud83d\udc66", "\ud83e\udde5",
            "\ud83d\udc5a", "\ud83d\udc60", "\ud83d\udc5e", "\ud83d\udc51", "\ud83d\udc8d", "\ud83d\udc53",
            "\ud83c\udf4e", "\ud83c\udf4a", "\ud83c\udf4c", "\ud83e\udd65", "\ud83c\udf59", "\ud83c\udf6b",
            "\ud83c\udf7f", "\ud83c\udf69", "\ud83c\udf5c", "\ud83c\udf7a", "\u2615", "\ud83c\udf77", "\ud83e\udd63",
            "\ud83e\udd64", "\u2764", "\ud83d\udc9b", "\ud83d\udc94", "\ud83d\udc9e", "\ud83d\udc96", "\ud83d\udc9d",
            "\ud83d\udc35", "\ud83e\udd8a", "\ud83d\udc14", "\ud83d\udc36", "\ud83d\udc0d", "\ud83c\udf1e", "\u2600",
            "\u2b50", "\ud83c\udf1f", "\ud83c\udf15", "\ud83d\udd25", "\u2601", "\ud83c\udf27", "\u2744", "\u2603",
            "\u26c4", "\ud83c\udf55", "\ud83c\udf54", "\ud83e\udd69"};
    /**
     * Each string packs one or more words, mostly run together and a few separated by spaces. The
     * same string can appear at several positions, for example "king" and "sun", because pairing
     * with emojiSymbols is purely by position.
     */
    public final String[] emojiKeywords = {"happyfacelaughgrinning", "happyfacelaughgrinning", "happyfacelaughbeaming",
            "happyfacelaugheek", "crazylaughwildface", "confusedlaughweirdface", "tearlaughface", "crazylaughtiltface",
            "smilehappyface", "smilefaceeye", "upsidedownface", "winkface", "relieved", "smilelaughloveeyes",
            "smilelaughloveeyes", "kisswithheart", "kiss", "kiss", "facesoveringfood", "facewithtongue", "squntingface",
            "winkingtongue", "zanyhappy", "raisedeyebrowface", "facemonocle", "coolsunglass", "nerd", "starstruck",
            "partyenjoyfun", "smirkingfacelook", "unamused", "disappointed", "pensive", "worried", "confused", "tired",
            "weary", "pleading", "cry", "loudcry", "angry", "pouting", "shoutangry", "explodeheadhanghard", "flushed",
            "hotheatsummer", "shiveringcoldwinter", "scream", "fearafraid", "sad", "hugginghappybeauty", "think",
            "shushing", "lying", "neutral", "pokerexpressionless", "rolleyes", "hushed", "frowning", "anguished",
            "openmouthsurprised", "openmouthsurprised", "sleepsnooze", "drooling", "sleepysnooze", "dizzy", "woozy",
            "badvomitsick", "badvomitsickhate", "badvomitsneeze", "sick", "hurt", "money", "cowboy", "angryhorn",
            "happyhorn", "poobad", "ghosthappy", "dangerghostalert", "dangerghostalert", "catsmilehappy",
            "catsmilehappy", "kisscat", "catsad", "handrisetogether", "openhandhi", "raisingraisehello",
            "clapclappinghappycheers", "handshakefriend", "thumbsupraisehand", "thumbsdowmbadhate", "victoryhand",
            "victory", "nicegood", "youright", "left", "up", "down", "uppointhere", "waveingbyego", "handbodypower",
            "write", "leg", "police man boy", "police women girl", "boy", "girl", "build", "research", "doctor male",
            "doctor female girl", "king", "queen", "chef", "education pass read", "angel peace", "vampire", "love",
            "cross no ", "run", "life", "family", "dress cloth wear", "dress cloth wear", "shoes", "shoes", "king",
            "ring", "glass specs eyes", "food apple fruit", "food orange fruit", "banana fruit", "coconut", "rice",
            "chocolate", "popcorn movie", "donut", "noodles", "beer", "coffee tea", "wine", "soup", "soda",
            "love heart", "love heart", "break heart break", "revolve heart", "love", "gift love heart", "monkey",
            "fox", "cock", "dog", "snake", "sun", "sun", "star", "star", "moon", "fire", "cloud", "rain", "snow",
            "snowman", "snowman", "pizza food", "burger food", "meat eat food"};

    /**
     * Always 0, set in the static block.
     */
    public static final int defaultIndex;

    static {
        defaultIndex = 0;
    }
}
