/*
 * Checks the name-font screen. Each typed character is mapped through several fonts. The first two
 * rows show only the converted text, while the later rows carry a style label before it.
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
public class FBInstaActivityTest {
    @Test
    public void listsTheNameInEachFont() {
        FBInstaActivity activity = Robolectric.buildActivity(FBInstaActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.styleList);
        EditText input = activity.findViewById(R.id.nameInputEditText);
        // For abc the first two rows substitute each character without a label. The last three add
        // a mark or a wrapper around every character.
        Rows.type(input, "abc");
        assertEquals(Arrays.asList("\uff41\uff42\uff43", "\u24d0\u24d1\u24d2", "Strike Through: a\u0336b\u0336c\u0336",
                "Corners: \u300ea\u300f\u300eb\u300f\u300ec\u300f", "Stars: \u2605a\u2605b\u2605c\u2605"), Rows.of(list));

        // Capitals and digits come from their own parts of each font map; other characters stay.
        Rows.type(input, "Z9!");
        // Only the first two rows are compared, and the ! passes through both font maps unchanged.
        assertEquals(Arrays.asList("\uff3a\uff19!", "\u24cf\u2468!"), Rows.of(list).subList(0, 2));
    }
}
