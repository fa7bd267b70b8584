package app.asciiart;

import android.widget.EditText;

import androidx.fragment.app.Fragment;

/**
 * One of the text-input screens of the stylish home whose layout and logic are not in this
 * repository; it holds the field that ClearTextLongClickListener clears on a long press.
 */
public final class ActionModeHolder extends Fragment {
    /**
     * Null until the screen sets it; public so the listener can reach it.
     */
    public EditText editText;
}
