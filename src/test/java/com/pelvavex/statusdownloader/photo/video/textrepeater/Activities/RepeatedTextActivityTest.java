/*
 * Tests the text repeater. Generate repeats the input the typed number of times, optionally one
 * per line, into a result view with a byte-size label. Copy, share and reset then act on that
 * result. Bad input is refused with a toast specific to its case and may clear the offending
 * field. A refused generate leaves the previous result in place.
 */
package com.pelvavex.statusdownloader.photo.video.textrepeater.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvavex.statusdownloader.photo.video.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RepeatedTextActivityTest {
    private final RepeatedTextActivity activity = Robolectric.buildActivity(RepeatedTextActivity.class).setup().get();

    /**
     * Only fills the two fields; nothing happens until generate is clicked.
     */
    private void type(String text, String count) {
        ((EditText) activity.findViewById(R.id.repeatInputEditText)).setText(text);
        ((EditText) activity.findViewById(R.id.repeatCountEditText)).setText(count);
    }

    /**
     * Idles the main looper after the click so posted work, including toasts, has run before the
     * checks.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String result() {
        return ((TextView) activity.findViewById(R.id.repeatResultText)).getText().toString();
    }

    @Test
    public void repeatsTheTextOnePerLineThenCopiesSharesAndResets() {
        type("abc", "3");
        ((CheckBox) activity.findViewById(R.id.repeatNewLineCheckBox)).setChecked(true);
        click(R.id.repeatGenerateButton);
        // With the new-line box on, each copy is followed by a newline, the last one included.
        assertEquals("abc\nabc\nabc\n", result());
        // The size counts the newlines too: 3 × (3 letters + 1 newline) = 12 bytes.
        assertEquals("Output Content Size : 12 bytes", ((TextView) activity.findViewById(R.id.repeatSizeText)).getText().toString());

        click(R.id.repeatCopyButton);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("abc\nabc\nabc\n", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied to ClipBoard", ShadowToast.getTextOfLatestToast());

        click(R.id.repeatShareButton);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("abc\nabc\nabc\n", share.getStringExtra(Intent.EXTRA_TEXT));

        click(R.id.repeatResetButton);
        assertEquals("", result());
        // Reset sets the size label to a plain 0 with no unit.
        assertEquals("Output Content Size : 0", ((TextView) activity.findViewById(R.id.repeatSizeText)).getText().toString());

        type("ab", "2");
        ((CheckBox) activity.findViewById(R.id.repeatNewLineCheckBox)).setChecked(false);
        click(R.id.repeatGenerateButton);
        // With the box off, the copies are joined with nothing between them: ab twice gives abab.
        assertEquals("abab", result());
    }

    @Test
    public void refusedInputGetsItsMessageAndKeepsTheLastResult() {
        click(R.id.repeatCopyButton);
        assertEquals("Generate Some Text", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        click(R.id.repeatShareButton);
        assertEquals("Generate Some Text", ShadowToast.getTextOfLatestToast());
        // A refused share must not start a chooser at all.
        assertNull(shadowOf(activity).getNextStartedActivity());

        type("", "3");
        click(R.id.repeatGenerateButton);
        assertEquals("Enter Some Text for Repetition", ShadowToast.getTextOfLatestToast());

        type("   ", "3");
        click(R.id.repeatGenerateButton);
        // Whitespace-only text gets its own message, and the input field is cleared.
        assertEquals("Enter Valid Text for Repetition", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((EditText) activity.findViewById(R.id.repeatInputEditText)).getText().toString());

        type("abc", "");
        click(R.id.repeatGenerateButton);
        assertEquals("Enter Some Value for Repetition", ShadowToast.getTextOfLatestToast());

        // 10000 and a count beyond int range both count as too large. The count field is cleared,
        // and the result stays empty because nothing has been generated yet.
        for (String count : new String[] {"10000", "99999999999"}) {
            ShadowToast.reset();
            type("abc", count);
            click(R.id.repeatGenerateButton);
            assertEquals("Repetition Value too Large", ShadowToast.getTextOfLatestToast());
            assertEquals("", ((EditText) activity.findViewById(R.id.repeatCountEditText)).getText().toString());
            assertEquals("", result());
        }

        // A refused generate keeps the last result for the size label, copy and share.
        type("ab", "2");
        click(R.id.repeatGenerateButton);
        type("ab", "");
        click(R.id.repeatGenerateButton);
        // 4 bytes is the size of abab from the first generate, two copies of two letters, still
        // shown after the empty count was refused.
        assertEquals("Output Content Size : 4 bytes", ((TextView) activity.findViewById(R.id.repeatSizeText)).getText().toString());
        click(R.id.repeatCopyButton);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("abab", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(R.id.repeatShareButton);
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("abab", share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
