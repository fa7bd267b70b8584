/*
 * Tests the screen launched by ACTION_PROCESS_TEXT. The selected text is listed in more than a
 * hundred styles, and tapping a row copies that styled text, shows a toast and finishes. With no
 * selected text the activity finishes before setting its layout.
 */
package com.pelvavex.statusdownloader.photo.video.stylishtext.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.statusdownloader.photo.video.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StylishProcessTextActivityTest {
    @Test
    public void selectedTextIsListedInStylesAndATapCopiesOneAndFinishes() {
        Intent intent = new Intent(Intent.ACTION_PROCESS_TEXT).putExtra(Intent.EXTRA_PROCESS_TEXT, "abc");
        StylishProcessTextActivity activity = Robolectric.buildActivity(StylishProcessTextActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.stylishList);
        // Measuring and laying out at 1080 by 1920 makes the RecyclerView bind rows, so that child
        // views exist for getChildAt.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        assertTrue(list.getAdapter().getItemCount() > 100);
        // Row 0 is expected to show the selected text unchanged.
        assertEquals("abc", text(list, 0));
        View row = list.getChildAt(5);
        String styled = text(list, 5);
        // Row 5 must differ from the input and keep at least its three characters. The failure
        // message shows the actual text.
        assertTrue(styled, !styled.equals("abc") && styled.length() >= 3);

        row.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(styled, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied to clipboard!", ShadowToast.getTextOfLatestToast());
        // Copying also finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutSelectedTextItFinishesAtOnce() {
        StylishProcessTextActivity activity = Robolectric.buildActivity(StylishProcessTextActivity.class,
                new Intent(Intent.ACTION_PROCESS_TEXT)).setup().get();
        assertTrue(activity.isFinishing());
        // The list id cannot be found, which shows the layout was never set.
        assertNull(activity.findViewById(R.id.stylishList));
    }

    /**
     * Reads rowText from a laid-out child. The index counts attached child views, which match
     * adapter positions only while the list is unscrolled.
     */
    private static String text(RecyclerView list, int index) {
        return ((TextView) list.getChildAt(index).findViewById(R.id.rowText)).getText().toString();
    }
}
