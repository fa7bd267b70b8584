/*
 * Checks the ASCII emoticon list and its search box. The list starts with 27 entries, and typing
 * keeps only entries whose label holds the word, ignoring case. Each row's copy and share buttons
 * act on the emoticon alone, without its label. Rows is a shared helper that types into a field
 * and reads rows as strings such as Sad: Q_Q.
 */
package com.pelvavex.statusdownloader.photo.video.textrepeater.Activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.statusdownloader.photo.video.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ASCIIEmoticonsActivityTest {
    @Test
    public void searchKeepsTheEmoticonsWhoseLabelHoldsTheWordAndRowsCopyAndShare() {
        ASCIIEmoticonsActivity activity = Robolectric.buildActivity(ASCIIEmoticonsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.list);
        EditText search = activity.findViewById(R.id.sfSearchEditText);
        assertEquals(27, list.getAdapter().getItemCount());

        // Upper-case SAD still matches the label Sad, so matching ignores case.
        Rows.type(search, "SAD");
        assertEquals(Arrays.asList("Sad: Q_Q"), Rows.of(list));
        Rows.type(search, "laugh");
        assertEquals(Arrays.asList("Laugh 1: (^\u00b7^)", "Laugh 2: (^.^)", "Laugh 3: (^_^)"), Rows.of(list));

        // Row indexes refer to the filtered list. Row 1 is now Laugh 2, and only its emoticon is
        // copied.
        Rows.row(list, 1).copy.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("(^.^)", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied to ClipBoard", ShadowToast.getTextOfLatestToast());
        Rows.row(list, 2).share.performClick();
        // Share starts a chooser, so the plain send intent is read from the chooser's
        // EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("(^_^)", share.getStringExtra(Intent.EXTRA_TEXT));

        // Clearing the search restores all 27 entries.
        Rows.type(search, "");
        assertEquals(27, list.getAdapter().getItemCount());
    }
}
