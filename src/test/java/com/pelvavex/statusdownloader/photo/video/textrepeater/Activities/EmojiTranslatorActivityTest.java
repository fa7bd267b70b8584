/*
 * Checks the emoji translator. With an empty input all 18 emojis are listed, and a typed word
 * narrows the list to the emojis whose keywords hold that word.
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
public class EmojiTranslatorActivityTest {
    @Test
    public void listsTheEmojisWhoseKeywordsHoldTheWord() {
        EmojiTranslatorActivity activity = Robolectric.buildActivity(EmojiTranslatorActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.emojisList);
        EditText input = activity.findViewById(R.id.inputTextEditText);
        assertEquals(18, list.getAdapter().getItemCount());

        // Surrounding spaces and capitals are ignored, so " Dog " matches like dog.
        Rows.type(input, " Dog ");
        assertEquals(Arrays.asList("\ud83d\udc36"), Rows.of(list));
        // The word king matches four emojis, and the expected list also pins the order in which
        // matches are shown.
        Rows.type(input, "king");
        assertEquals(Arrays.asList("\ud83d\ude1c", "\ud83d\ude0f", "\ud83e\udd34", "\ud83d\udc51"), Rows.of(list));
    }
}
