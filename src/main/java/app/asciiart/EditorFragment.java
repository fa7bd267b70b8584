package app.asciiart;

import android.widget.EditText;

import androidx.fragment.app.Fragment;

/**
 * One of the text-input screens of the stylish home whose layout and logic are not in this
 * repository; it holds the field that ClearTextLongClickListener clears on a long press and
 * CopyOrDeleteListener copies or shortens.
 */
public final class EditorFragment extends Fragment {
    /**
     * Null until the screen sets it; both listeners read this field directly.
     */
    public EditText editText;
}
