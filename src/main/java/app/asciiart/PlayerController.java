package app.asciiart;

import android.widget.EditText;

import androidx.fragment.app.Fragment;

/**
 * One of the text-input screens of the stylish home whose layout and logic are not in this
 * repository; it holds the field that ClearTextLongClickListener clears on a long press.
 */
public final class PlayerController extends Fragment {
    /**
     * Null until the screen sets it. updateProgress takes no value from the seek bar.
     */
    public EditText testTextField;

    /** Called by SeekBarListener as the screen's seek bar moves; that bar is not in the repository either. */
    public void updateProgress() {
    }
}
