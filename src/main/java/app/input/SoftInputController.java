package app.input;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.stylish.CopyHandler;

/** The soft keyboard of a screen: shows or hides it for a field, and hands tapped text on. */
public final class SoftInputController {
    public final Context context;

    public SoftInputController(Context context) {
        this.context = context;
    }

    public void showKeyboard(View view) {
        // Focus comes first, as the keyboard is shown for the focused view.
        view.requestFocus();
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, 0);
    }

    /**
     * The view's window token is used; a detached view has none, and nothing is hidden.
     */
    public void hideKeyboard(View view) {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Puts the tapped text on the clipboard, ready to be pasted where the user types next. */
    public void commitText(String text) {
        // Nothing is typed into a field; the text only goes to the clipboard, CopyHandler kind 0.
        new CopyHandler(context, 0).copyText(text);
    }
}
