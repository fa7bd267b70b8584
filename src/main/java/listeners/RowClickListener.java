package listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.pelvavex.statusdownloader.photo.video.textrepeater.Activities.BlankTextActivity;

/**
 * Rows of the blank-text screen. Kind 0 copies as many invisible characters as the field asks for
 * (each followed by a space when the box is ticked); kind 1 toggles the space box.
 */
public final class RowClickListener implements View.OnClickListener {
    public final BlankTextActivity activity;
    public final int kind;

    public RowClickListener(BlankTextActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Kind 1 only flips the box; nothing is copied until a kind 0 row is tapped.
        if (kind == 1) {
            activity.spaceCheckBox.setChecked(!activity.spaceCheckBox.isChecked());
            return;
        }
        String countText = activity.blankInput.getText().toString().trim();
        if (countText.isEmpty()) {
            Toast.makeText(activity.getApplicationContext(), "Enter Number of Blank Characters", Toast.LENGTH_LONG).show();
            return;
        }
        // Non-digit or out-of-int-range text throws NumberFormatException. Zero or a negative
        // count skips the loop and copies an empty clip.
        int count = Integer.parseInt(countText);
        StringBuilder blank = new StringBuilder();
        for (int i = 0; i < count; i++) {
            // U+2800 shows as blank but, unlike a space, is not trimmed away by other apps.
            blank.append('\u2800');
            // The box is read on every pass. Example: count 3 with the box ticked gives six chars,
            // each U+2800 followed by a space.
            if (activity.spaceCheckBox.isChecked()) {
                blank.append(' ');
            }
        }
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("Copied Text", blank.toString()));
        Toast.makeText(activity.getApplicationContext(), "Copied to ClipBoard", Toast.LENGTH_LONG).show();
    }
}
