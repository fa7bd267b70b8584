/*
 * Passes the text currently shown in a RepeatTextFragment's output view to a CopyHandler. Action 0
 * copies it; any other value shares it.
 */
package app.asciiart;

import android.view.View;
import android.widget.TextView;

import app.stylish.CopyHandler;
import kotlin.jvm.internal.Intrinsics;

public final class ShareClickListener implements View.OnClickListener {
    public final  int action;

    public final  RepeatTextFragment owner;
    public final CopyHandler handler;

    public ShareClickListener(RepeatTextFragment repeatTextFragment,CopyHandler copyHandler, int action) {

        this.action = action;

        this.owner = repeatTextFragment;

        this.handler = copyHandler;
    }

    @Override

    public  void onClick(View view) {
        switch (action) {
            case 0:
                // The displayed text is read, not the fragment's output field, so what the user
                // sees is what gets copied.
                TextView textView =  owner.outputView;
                if (textView != null) {
                    handler.copyText(textView.getText().toString());
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("outputt");
                    throw null;
                }
            default:
                // It throws if the fragment's view has not been created, because outputView is
                // still null then.
                TextView textView2 =  owner.outputView;
                if (textView2 != null) {
                    handler.shareText(textView2.getText().toString());
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("outputt");
                    throw null;
                }
        }
    }
}
