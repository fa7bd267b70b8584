// Stand-in for OneSignal internals (the tracking of in-app purchases), which no registry here
// serves: with no billing client there is nothing to track.
package com.onesignal.core.internal.purchases.impl;

import android.util.Log;

public final class c_2 {
    public static void a(c_2 tracker) {
        Log.d("OneSignal", "No billing client: purchases are not tracked");
    }
}
