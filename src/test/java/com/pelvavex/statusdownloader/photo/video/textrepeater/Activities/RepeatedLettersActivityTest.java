/*
 * Tests the letter-art generator. Each character of the input is drawn as a multi-line picture
 * made of the chosen letter string, giving one row per character plus a final row for the whole
 * text. A character with no picture, such as !, is shown as itself. Empty text or an empty letter
 * is refused with a toast and hides the result bar, but the rows already there are kept.
 */
package com.pelvavex.statusdownloader.photo.video.textrepeater.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.statusdownloader.photo.video.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RepeatedLettersActivityTest {
    private final RepeatedLettersActivity activity = Robolectric.buildActivity(RepeatedLettersActivity.class).setup().get();

    /**
     * Fills the text and letter fields, clicks the generate bar, then idles so the list is rebuilt
     * before it is read.
     */
    private void generate(String text, String letter) {
        ((EditText) activity.findViewById(R.id.inputEditText)).setText(text);
        ((EditText) activity.findViewById(R.id.editEmojIcon)).setText(letter);
        activity.findViewById(R.id.bottomLinear).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void drawsEachCharacterOutOfTheLetterThenTheWholeText() {
        generate("ab!", "*");
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        List<String> rows = Rows.of(list);
        // Three characters give three rows, plus one row for the whole text, making 4.
        assertEquals(4, rows.size());
        String a = Rows.row(list, 0).text.getText().toString();
        String b = Rows.row(list, 1).text.getText().toString();
        // Row labels show the character in upper case, and the picture comes from the row's text
        // view.
        assertEquals("A: " + a, rows.get(0));
        assertEquals("B: " + b, rows.get(1));
        assertEquals("!: !", rows.get(2));
        // The last row appends a newline after each picture. Since every picture already ends with
        // one, a blank line separates the pictures, and ! contributes !\n.
        assertEquals("ab!: " + a + "\n" + b + "\n!\n", rows.get(3));
        // The A picture is seven lines, each ending in a newline, with the letter at every stroke.
        assertEquals("        *\n       * *\n      *   *\n     *     *\n  * * * * *\n   *         *\n  *           *\n", a);
        // Both bowls of the B hang on one spine.
        for (String line : b.split("\n")) {
            assertTrue(line, line.startsWith("*"));
        }
        assertEquals(View.VISIBLE, activity.findViewById(R.id.topLin).getVisibility());
    }

    @Test
    public void aLongerLetterDrawsTheSameMStrokes() {
        // A two-character letter must give the same M shape. Runs of spaces are squeezed to one
        // before comparing, so only the stroke layout is pinned, not the spacing.
        generate("m", "@@");
        String m = Rows.row(activity.findViewById(R.id.recyclerView), 0).text.getText().toString();
        assertEquals("@@ @@ \n@@ @@ @@ @@ \n@@ @@ @@ @@ \n@@ @@ @@ \n@@ @@ \n@@ @@ \n", m.replaceAll(" +", " "));
    }

    @Test
    public void anEmptyTextOrLetterHidesTheResultButtonAndKeepsTheRows() {
        generate("ab", "#");
        // This refused generate comes right after a good one, to show the earlier rows survive it.
        generate("", "#");
        assertEquals("Enter Text for Generation", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.topLin).getVisibility());
        generate("c", "");
        assertEquals("Enter Letter Used for Text Generation", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.topLin).getVisibility());
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The rows from the ab run remain: a, b and the whole-text row.
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(Rows.of(list).get(2).startsWith("ab: "));
    }
}
