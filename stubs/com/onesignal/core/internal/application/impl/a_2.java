// Stand-in for OneSignal internals (the application service: deferred work and the waits for the
// app's first activity), which no registry here serves.
package com.onesignal.core.internal.application.impl;

import com.onesignal.common.threading.b_2;

public final class a_2 {
    // Wakes a caller waiting for the app to be ready.
    public static void b(b_2 waiter) {
        waiter.wake();
    }

    // Runs work deferred by one service on behalf of another.
    public static void a(a_2 owner, Runnable runnable, a_2 other) {
        runnable.run();
    }
}
