// Stand-in for appcompat internals (the delegate's predictive-back callback), which the library
// keeps package-private.
package backcompat;

import android.window.OnBackInvokedCallback;

import app.tasks3.TextTransformer;

public final class BackCallback implements OnBackInvokedCallback {
    public final int kind;
    public final Object target;

    public BackCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // Back first ends a running action mode.
    @Override
    public void onBackInvoked() {
        TextTransformer delegate = (TextTransformer) target;
        if (delegate.actionModeView != null) {
            delegate.actionModeView.killMode();
        }
    }
}
