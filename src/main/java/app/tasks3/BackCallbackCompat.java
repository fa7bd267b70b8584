/*
 * Static helpers that fetch an activity's back dispatcher and register or unregister a back
 * callback bound to a TextTransformer. The object that registerBackCallback returns is the
 * callback argument a later unregisterBackCallback call expects.
 */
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

    public static OnBackInvokedCallback registerBackCallback(final Object dispatcher, final TextTransformer delegate) {
        final BackCallback callback = new BackCallback(2, delegate);
        // The dispatcher is typed Object and cast here, so any other object throws
        // ClassCastException.
        BackInvokedHelper.register((OnBackInvokedDispatcher) dispatcher, callback);
        return callback;
    }

    /**
     * The callback is converted through BackInvokedHelper.toCallback before it is unregistered
     * from the dispatcher.
     */
    public static void unregisterBackCallback(final Object dispatcher, final Object callback) {
        ((OnBackInvokedDispatcher) dispatcher).unregisterOnBackInvokedCallback(BackInvokedHelper.toCallback(callback));
    }
}
