/*
 * Opens ShowActivity on one home card per test, chosen by the "Home" extra (0 decoration, 5
 * styles, 7 repeat, 8 mirror, 9 text art), types into its fields and checks the output views, the
 * clipboard, toasts and the share chooser. Each helper that changes text settles the main looper
 * afterwards, so text watchers and list layouts run before rows are read. Rows come from the
 * RecyclerView's laid-out view holders, copied text comes from the primary clip, and shared text
 * comes from the next started activity, which each read consumes in order.
 */
package com.pelvavex.statusdownloader.photo.video.stylishtext.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.statusdownloader.photo.video.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Each tool of the stylish home cards, as ShowActivity hosts it, on a typed "abc". */
@RunWith(RobolectricTestRunner.class)
public class ShowActivityTest {
    /**
     * setup() takes the activity through create, start and resume before settle, so the tool's
     * views and lists are ready to read.
     */
    private static ShowActivity card(int index) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowActivity.class).putExtra("Home", index);
        ShowActivity activity = Robolectric.buildActivity(ShowActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    /** Runs the main looper long enough for a layout pass of the lists. */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * setText fires the field's text watchers, and settle then lets the lists rebind to the new
     * text.
     */
    private static void type(ShowActivity activity, int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
        settle();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * The view holder is null for a row that is not laid out, so callers read rows only after
     * settle.
     */
    private static View row(ShowActivity activity, int list, int position) {
        return ((RecyclerView) activity.findViewById(list)).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Reads the first item of the primary clip; if nothing was copied the clip is null and this
     * throws instead of returning.
     */
    private static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call checks the next share in
     * the order the shares were started. The text sits as EXTRA_TEXT on the chooser's inner
     * EXTRA_INTENT.
     */
    private static String shared(ShowActivity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void styleListShowsTheInputInEveryStyleWithCopyAndShare() {
        ShowActivity activity = card(5);
        assertEquals("Style Text", activity.getSupportActionBar().getTitle());
        RecyclerView list = activity.findViewById(R.id.styleList);
        assertEquals(18, list.getAdapter().getItemCount());

        // The styles are of small letters, so capitals are lowered first.
        type(activity, R.id.inputText, "Abc");
        assertEquals("𝐚𝐛𝐜", text(row(activity, R.id.styleList, 0), R.id.styledText));
        assertEquals("𝒂𝒃𝒄", text(row(activity, R.id.styleList, 2), R.id.styledText));
        // Row numbers are one-based, so position 2 shows "3".
        assertEquals("3", text(row(activity, R.id.styleList, 2), R.id.rowNumber));

        // In the style rows the view with id share copies and styleShareButton shares; a tap on
        // the row itself also copies.
        row(activity, R.id.styleList, 0).findViewById(R.id.share).performClick();
        assertEquals("𝐚𝐛𝐜", clipboard());
        assertEquals("Copied to clipboard!", ShadowToast.getTextOfLatestToast());
        row(activity, R.id.styleList, 2).findViewById(R.id.styleShareButton).performClick();
        assertEquals("𝒂𝒃𝒄", shared(activity));
        row(activity, R.id.styleList, 1).performClick();
        assertEquals("𝑎𝑏𝑐", clipboard());
        // Characters outside the style, such as spaces, stay as they are.
        type(activity, R.id.inputText, "a b!");
        assertEquals("𝐚 𝐛!", text(row(activity, R.id.styleList, 0), R.id.styledText));
    }

    @Test
    public void styleListCloseDeletesATapAndClearsALongPressThenPreviewsTheDigits() {
        ShowActivity activity = card(5);
        type(activity, R.id.inputText, "abc");
        View close = activity.findViewById(R.id.closeInput);
        close.performClick();
        settle();
        // A tap on closeInput deletes only the last character: "abc" becomes "ab", and row 0
        // restyles to match.
        assertEquals("ab", text(activity.getWindow().getDecorView(), R.id.inputText));
        assertEquals("𝐚𝐛", text(row(activity, R.id.styleList, 0), R.id.styledText));

        close.performLongClick();
        settle();
        assertEquals("", text(activity.getWindow().getDecorView(), R.id.inputText));
        // With no input each row shows its style on the digits in place of its number.
        assertEquals("𝟎𝟏𝟐𝟑𝟒𝟓𝟔𝟕𝟖𝟗", text(row(activity, R.id.styleList, 0), R.id.rowNumber));
    }

    @Test
    public void decorationPreviewsTheInputInEachDecoration() {
        ShowActivity activity = card(0);
        RecyclerView fonts = activity.findViewById(R.id.rv_fonts1);
        // Card 0 lists 99 decorations, named from "Decoration 1" at position 0.
        assertEquals(99, fonts.getAdapter().getItemCount());
        type(activity, R.id.et_test_keyboard_dialog, "abc");
        View first = row(activity, R.id.rv_fonts1, 0);
        assertEquals("Decoration 1", text(first, R.id.fontName));
        // Each decoration adds the same mark after every letter, so "abc" takes three marks; row 1
        // uses a different mark from row 0.
        assertEquals("a\u0300b\u0300c\u0300", text(first, R.id.fontPreview));
        assertEquals("a\u0301b\u0301c\u0301", text(row(activity, R.id.rv_fonts1, 1), R.id.fontPreview));

        // A tap on a row takes its text; the close icon deletes a letter, a long press all.
        row(activity, R.id.rv_fonts1, 1).performClick();
        assertEquals("a\u0301b\u0301c\u0301", clipboard());
        View close = activity.findViewById(R.id.iv_close_keyboard_dialog);
        close.performClick();
        settle();
        assertEquals("a\u0300b\u0300", text(row(activity, R.id.rv_fonts1, 0), R.id.fontPreview));
        close.performLongClick();
        settle();
        // With the input cleared the preview falls back to "Preview text"; the mark follows each
        // letter but not the space.
        assertEquals("P\u0300r\u0300e\u0300v\u0300i\u0300e\u0300w\u0300 t\u0300e\u0300x\u0300t\u0300",
                text(row(activity, R.id.rv_fonts1, 0), R.id.fontPreview));
    }

    @Test
    public void repeatRepeatsTheInputTheGivenNumberOfTimes() {
        ShowActivity activity = card(7);
        type(activity, R.id.input, "abc");
        type(activity, R.id.number, "3");
        activity.findViewById(R.id.action_button).performClick();
        // A count of 3 on "abc" joins the copies with nothing between them.
        assertEquals("abcabcabc", text(activity.getWindow().getDecorView(), R.id.outputt));

        // The switch rebuilds the shown result with one copy a line.
        activity.findViewById(R.id.switch_compat).performClick();
        // Each copy is followed by a newline, the last one included, so three copies of "abc" make
        // 12 characters.
        assertEquals("abc\nabc\nabc\n", text(activity.getWindow().getDecorView(), R.id.outputt));

        // Copy and share both take the result as it is shown now, with its line breaks.
        activity.findViewById(R.id.copy).performClick();
        assertEquals("abc\nabc\nabc\n", clipboard());
        activity.findViewById(R.id.share).performClick();
        assertEquals("abc\nabc\nabc\n", shared(activity));
    }

    @Test
    public void repeatWithBlankInputOrAHugeCountKeepsTheResult() {
        ShowActivity activity = card(7);
        type(activity, R.id.input, "abc");
        type(activity, R.id.number, "2");
        activity.findViewById(R.id.action_button).performClick();
        // A count past the int range or above 9999 is refused like an empty one.
        for (String count : new String[] {"99999999999", "10000"}) {
            // 99999999999 is past Integer.MAX_VALUE (2147483647) and 10000 is one past 9999; in
            // both cases the output stays at the earlier "abcabc".
            type(activity, R.id.number, count);
            activity.findViewById(R.id.action_button).performClick();
            assertEquals("abcabc", text(activity.getWindow().getDecorView(), R.id.outputt));
        }
        View close = activity.findViewById(R.id.close);
        // The close icon here acts without a settle: a tap drops the last letter, so "abc" becomes
        // "ab".
        close.performClick();
        assertEquals("ab", text(activity.getWindow().getDecorView(), R.id.input));
        type(activity, R.id.input, "  ");
        // Input of only spaces counts as blank, so a toast asks for text and the previous result
        // stays.
        activity.findViewById(R.id.action_button).performClick();
        assertEquals("Please enter some text", ShadowToast.getTextOfLatestToast());
        assertEquals("abcabc", text(activity.getWindow().getDecorView(), R.id.outputt));
        close.performLongClick();
        assertEquals("", text(activity.getWindow().getDecorView(), R.id.input));
    }

    @Test
    public void mirrorShowsTheInputReversedConvertedAndBoth() {
        ShowActivity activity = card(8);
        type(activity, R.id.inputText, "abc");
        View root = activity.getWindow().getDecorView();
        // topText holds the input reversed, topTextCombined holds the reversed input converted
        // through the mirror table, and bottomTextCombined holds the converted input in its own
        // order.
        assertEquals("cba", text(root, R.id.topText));
        assertEquals("ɔqɐ", text(root, R.id.topTextCombined));
        assertEquals("ɐqɔ", text(root, R.id.bottomTextCombined));

        // copyTop, copyTopCombined and copyBottomCombined put their matching text on the
        // clipboard.
        activity.findViewById(R.id.copyTop).performClick();
        assertEquals("cba", clipboard());
        activity.findViewById(R.id.copyTopCombined).performClick();
        assertEquals("ɔqɐ", clipboard());
        activity.findViewById(R.id.copyBottomCombined).performClick();
        assertEquals("ɐqɔ", clipboard());
        // copyBottom, pasteTop and pasteTopCombined each open a share chooser instead, with the
        // same three texts in the same order.
        activity.findViewById(R.id.copyBottom).performClick();
        assertEquals("cba", shared(activity));
        activity.findViewById(R.id.pasteTop).performClick();
        assertEquals("ɔqɐ", shared(activity));
        activity.findViewById(R.id.pasteTopCombined).performClick();
        assertEquals("ɐqɔ", shared(activity));

        // Characters outside the table keep their form; the close icon deletes, a long press clears.
        type(activity, R.id.inputText, "ab1");
        // "ab1" reversed is "1ba"; the 1 has no entry in the table and stays as it is, while b and
        // a are converted.
        assertEquals("1qɐ", text(root, R.id.topTextCombined));
        activity.findViewById(R.id.clearText).performClick();
        assertEquals("ab", text(root, R.id.inputText));
        activity.findViewById(R.id.clearText).performLongClick();
        // After the long press topText is empty too, since the outputs follow the cleared input.
        assertEquals("", text(root, R.id.topText));
    }

    @Test
    public void textArtListsItsPiecesWithCopyAndShare() {
        ShowActivity activity = card(9);
        RecyclerView list = activity.findViewById(R.id.list);
        // The text-art list has 13 entries; the row at position 1 is the one checked, and its copy
        // and share buttons both take the whole piece.
        assertEquals(13, list.getAdapter().getItemCount());
        View first = row(activity, R.id.list, 1);
        String piece = text(first, R.id.repeaterRowText);
        assertTrue(piece.startsWith("╔══╗╔╗ ♡ ♡ ♡"));
        first.findViewById(R.id.repeaterRowCopy).performClick();
        assertEquals(piece, clipboard());
        first.findViewById(R.id.repeaterRowShare).performClick();
        assertEquals(piece, shared(activity));
    }
}
