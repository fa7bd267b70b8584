/*
 * Tests the blank-text generator. The count typed in the field becomes that many blank characters
 * copied to the clipboard, each optionally followed by a space. A toggle row flips the space
 * option. An empty count is refused with a toast and leaves the clipboard untouched.
 */
package com.pelvavex.statusdownloader.photo.video.textrepeater.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.CheckBox;
import android.widget.EditText;

import com.pelvavex.statusdownloader.photo.video.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BlankTextActivityTest {
    /**
     * JUnit builds a new test instance per test method, so each test gets its own freshly set-up
     * activity.
     */
    private final BlankTextActivity activity = Robolectric.buildActivity(BlankTextActivity.class).setup().get();

    /**
     * Returns the text of the first item in the current clip. It fails when nothing has been
     * copied, so call it only after a successful copy.
     */
    private String copied() {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void copiesTheAskedNumberOfBlanksWithOrWithoutSpaces() {
        ((EditText) activity.findViewById(R.id.blankTextEditText)).setText("3");
        activity.findViewById(R.id.copyBlankTextRow).performClick();
        assertEquals("\u2800\u2800\u2800", copied());
        assertEquals("Copied to ClipBoard", ShadowToast.getTextOfLatestToast());

        CheckBox space = activity.findViewById(R.id.spaceCheckBox);
        // Clicking the whole row toggles the checkbox, so the row is the control under test, not
        // the box.
        activity.findViewById(R.id.spaceCheckBoxRow).performClick();
        assertTrue(space.isChecked());
        activity.findViewById(R.id.copyBlankTextRow).performClick();
        // With spaces on, every blank is followed by one space, the last one included, so a count
        // of 3 gives 6 characters.
        assertEquals("\u2800 \u2800 \u2800 ", copied());
        activity.findViewById(R.id.spaceCheckBoxRow).performClick();
        assertFalse(space.isChecked());
    }

    @Test
    public void anEmptyCountCopiesNothing() {
        activity.findViewById(R.id.copyBlankTextRow).performClick();
        assertEquals("Enter Number of Blank Characters", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // No clip at all shows the refusal happens before anything is copied.
        assertFalse(clipboard.hasPrimaryClip());
    }
}
