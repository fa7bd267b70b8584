package app.tasks3;

import android.app.Activity;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import backcompat.BackCallback;
import backcompat.BackInvokedHelper;

public abstract class BackCallbackCompat {
    public static OnBackInvokedDispatcher getBackDispatcher(final Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }

    /**
     * Returns the registered callback. The caller must keep it to pass to unregisterBackCallback
     * later.
     */
    public static OnBackInvokedCallback registerBackCallback(final Object o, final TextTransformer value) {
        final BackCallback callback = new BackCallback(2, value);
        BackInvokedHelper.register((OnBackInvokedDispatcher) o, callback);
        return callback;
    }

    /**
     * The object o2 is converted through BackInvokedHelper.toCallback before it is unregistered
     * from the dispatcher.
     */
    public static void unregisterBackCallback(final Object o, final Object o2) {
        ((OnBackInvokedDispatcher) o).unregisterOnBackInvokedCallback(BackInvokedHelper.toCallback(o2));
    }
}
