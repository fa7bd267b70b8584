/*
 * Runnable that performs one deferred action on a single view, chosen by a type code. The keyboard
 * variants ask the input method manager to show the soft keyboard for that view.
 */
package app.click;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Type 0 re-enables the view, 1 shows the keyboard with SHOW_IMPLICIT, any other value with flag 0.
 */
public final class ViewTask implements Runnable {
    public final int taskType;
    public final View view;

    public ViewTask(View view, int taskType) {
        this.taskType = taskType;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0: enableView();
                break;
            case 1: showKeyboardImplicit();
                break;
            default: showKeyboard();
                break;
        }
    }

    private void showKeyboard() {
        // The service is looked up by its string name and cast; flag 0 makes a plain request
        // without SHOW_IMPLICIT.
        View view = this.view;
        ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
    }

    private void showKeyboardImplicit() {
        View view = this.view;
        // The class-based getSystemService lookup needs API level 23 or higher.
        view.getContext().getSystemService(InputMethodManager.class).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    private void enableView() {
        this.view.setEnabled(true);
    }
}
