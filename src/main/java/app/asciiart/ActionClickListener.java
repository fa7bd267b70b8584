/*
 * Handles the two button clicks on the repeat-text screen for the RepeatTextFragment passed in.
 * Action 0 regenerates the output and shows it in the fragment's output view. Any other value
 * deletes the last code point from the fragment's input field. Each branch reads the fragment's
 * public view fields directly, so clicks must only arrive after onCreateView has set them.
 */
package app.asciiart;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    public final  int action;

    public final  RepeatTextFragment owner;

    public ActionClickListener(RepeatTextFragment repeatTextFragment, int action) {

        this.action = action;

        this.owner = repeatTextFragment;
    }

    @Override

    public  void onClick(View view) {
        switch (action) {
            case 0:
                owner.generateText();
                // generateText already writes outputView, except when it toasts on blank input and
                // returns early. Setting the text again here shows the current output in both
                // cases.
                TextView textView =  owner.outputView;
                if (textView != null) {
                    textView.setText(owner.output);
                    return;
                } else {
                    // throwUninitializedPropertyAccessException always throws, so the following
                    // throw null is never reached; it only ends the branch for the compiler.
                    Intrinsics.throwUninitializedPropertyAccessException("outputt");
                    throw null;
                }
            default:
                EditText editText =  owner.inputField;
                if (editText != null) {
                    int length = editText.getText().length();
                    // Empty input is a no-op; without this check delete(-1, 0) would be called.
                    // For example, "abc" loses "c", and an emoji its whole surrogate pair.
                    if (length > 0) {
                        EditText editText2 =  owner.inputField;
                        if (editText2 != null) {
                            editText2.getText().delete(Character.offsetByCodePoints(editText2.getText(), length, -1), length);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("input");
                            throw null;
                        }
                    } else {
                        return;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("input");
                    throw null;
                }
        }
    }
}
