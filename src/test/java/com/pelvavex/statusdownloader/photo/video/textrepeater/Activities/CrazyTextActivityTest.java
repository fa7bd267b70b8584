/*
 * Checks that the crazy-text screen lists one row per style, seven in a fixed order, each showing
 * the style name and the transformed input. Before any typing, the list is already built from a
 * default text.
 */
package com.pelvavex.statusdownloader.photo.video.textrepeater.Activities;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.statusdownloader.photo.video.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CrazyTextActivityTest {
    @Test
    public void listsEachStyleOfTheTypedText() {
        CrazyTextActivity activity = Robolectric.buildActivity(CrazyTextActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.crazyStyleList);
        EditText input = activity.findViewById(R.id.crazyInputEditText);
        // The first row is already filled before anything is typed.
        assertEquals("Upside Down: \u0265\u1d09", Rows.of(list).get(0));

        Rows.type(input, "abc");
        // Strike Through and Underline add a mark after each character. Brackets and Bubbles wrap
        // each character. Stars and Hearts put a symbol before, between and after the characters.
        assertEquals(Arrays.asList("Upside Down: \u0250q\u0254", "Strike Through: a\u0336b\u0336c\u0336",
                "Underline: a\u0332b\u0332c\u0332", "Brackets: [a][b][c]", "Bubbles: (a)(b)(c)",
                "Stars: *a*b*c*", "Hearts: \u2665a\u2665b\u2665c\u2665"), Rows.of(list));

        // Wrapping keeps a space bare; prefixing drops it.
        Rows.type(input, "A 1");
        // Upside Down keeps the typed order rather than reversing it, and the space gets no strike
        // or underline mark.
        assertEquals(Arrays.asList("Upside Down: \u2200 \u0196", "Strike Through: A\u0336 1\u0336",
                "Underline: A\u0332 1\u0332", "Brackets: [A] [1]", "Bubbles: (A) (1)",
                "Stars: *A*1*", "Hearts: \u2665A\u26651\u2665"), Rows.of(list));
    }
}
