// Stand-in for OneSignal internals (a waiter a thread blocks on until woken), which no registry here
// serves.
package com.onesignal.common.threading;

public final class b_2 {
    private boolean woken;

    public synchronized void wake() {
        woken = true;
        notifyAll();
    }
}
