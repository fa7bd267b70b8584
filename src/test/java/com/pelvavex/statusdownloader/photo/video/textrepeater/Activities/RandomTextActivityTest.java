/*
 * Tests the random text generator. A category button selects a character set, and generate writes
 * the typed count of random picks from that set into the result view. Copy, share and reset then
 * act on that result. Each generate() call clicks a category, types the count, clicks generate and
 * idles, so it also changes the selected category. Output is random, so results are checked by
 * pattern or by set membership, never by exact value.
 */
package com.pelvavex.statusdownloader.photo.video.textrepeater.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvavex.statusdownloader.photo.video.R;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RandomTextActivityTest {
    private final RandomTextActivity activity = Robolectric.buildActivity(RandomTextActivity.class).setup().get();

    /**
     * Idles the main looper after the click so any posted work has run before the test reads the
     * screen.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The category is clicked before the count is typed, so the count is generated from the newly
     * chosen set.
     */
    private String generate(int categoryButton, String count) {
        click(categoryButton);
        ((EditText) activity.findViewById(R.id.randomCountEditText)).setText(count);
        click(R.id.randomGenerateButton);
        return ((TextView) activity.findViewById(R.id.randomResultText)).getText().toString();
    }

    /** Splits text into its code points, as strings. */
    private static String[] codePoints(String text) {
        // Counting code points rather than chars keeps an emoji that needs a surrogate pair as a
        // single pick.
        return text.codePoints().mapToObj(Character::toString).toArray(String[]::new);
    }

    @Test
    public void eachCategoryGivesCountPicksFromItsSet() {
        String digits = generate(R.id.digitsButton, "5");
        assertTrue(digits, digits.matches("[0-9]{5}"));
        // Five one-byte digits give a size of 5 bytes.
        assertEquals("Output Content Size : 5 bytes", ((TextView) activity.findViewById(R.id.randomSizeText)).getText().toString());
        assertTrue(activity.findViewById(R.id.digitsButton).isSelected());

        // The alphabet set also takes in digits.
        assertTrue(generate(R.id.alphabetButton, "6").matches("[A-Za-z0-9]{6}"));
        // Printable ASCII only: no DEL (0x7f) among many picks.
        assertTrue(generate(R.id.asciiCharactersButton, "2000").matches("[\\x20-\\x7e]{2000}"));

        // pictographs and emojis are the activity's own pick sets, so every pick must be one of
        // their entries. The check also needs each entry to be a single code point.
        List<String> pictographs = Arrays.asList(activity.pictographs);
        String[] picks = codePoints(generate(R.id.randomEmojisButton, "4"));
        assertEquals(4, picks.length);
        assertTrue(pictographs.containsAll(Arrays.asList(picks)));

        List<String> emojis = Arrays.asList(activity.emojis);
        picks = codePoints(generate(R.id.emojiCategoryButton, "3"));
        assertEquals(3, picks.length);
        assertTrue(emojis.containsAll(Arrays.asList(picks)));

        ((CheckBox) activity.findViewById(R.id.randomNewLineCheckBox)).setChecked(true);
        // With the new-line box checked, each pick is followed by a newline, the last one
        // included, so 3 digits give 6 characters.
        assertTrue(generate(R.id.digitsButton, "3").matches("([0-9]\n){3}"));

        // Copy and share both use the current result, here the newline-separated digits.
        click(R.id.randomCopyButton);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        String result = ((TextView) activity.findViewById(R.id.randomResultText)).getText().toString();
        assertEquals(result, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(R.id.randomShareButton);
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(result, share.getStringExtra(Intent.EXTRA_TEXT));

        // Reset clears the result and returns the selection to Alphabet String and its button.
        click(R.id.randomResetButton);
        assertEquals("", ((TextView) activity.findViewById(R.id.randomResultText)).getText().toString());
        assertEquals("Alphabet String", activity.selectedCategory);
        assertTrue(activity.findViewById(R.id.alphabetButton).isSelected());
    }

    @Test
    public void refusesAnEmptyOrOutOfRangeCountAndCopyOrShareOfNothing() {
        // An empty count, a count beyond int range and 10000 are all refused with the same
        // message, so valid counts stay below 10000.
        for (String count : new String[] {"", "99999999999", "10000"}) {
            // Resetting before each round lets the toast check see only this round's message.
            ShadowToast.reset();
            // A refused generate leaves the result empty here, since nothing had been generated
            // before.
            assertEquals("", generate(R.id.digitsButton, count));
            assertEquals("Enter Repetation Limit", ShadowToast.getTextOfLatestToast());
        }
        // With nothing generated, copy and share each refuse with the same message.
        click(R.id.randomCopyButton);
        assertEquals("Generate Some Text", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        click(R.id.randomShareButton);
        assertEquals("Generate Some Text", ShadowToast.getTextOfLatestToast());
    }
}
