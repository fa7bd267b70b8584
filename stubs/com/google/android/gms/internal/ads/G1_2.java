// Stand-in for Firebase Analytics internals (the engagement timer of the foreground session), which
// no registry here serves.
package com.google.android.gms.internal.ads;

import measurement.DelayedTask;

public final class G1_2 {
    // The pending timer callback.
    public final Object z;
    private long engagementMillis;
    private long lastTime;

    public G1_2(DelayedTask timer) {
        this.z = timer;
    }

    // Adds the time since the last update to the engagement total.
    public boolean a(boolean forceLog, boolean timerExpired, long elapsedRealtime) {
        if (lastTime != 0) {
            engagementMillis += elapsedRealtime - lastTime;
        }
        lastTime = elapsedRealtime;
        return engagementMillis > 0;
    }
}
