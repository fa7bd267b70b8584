// Stand-in for Firebase Analytics internals (the tracker of foreground and background time), which
// no registry here serves.
package measurement;

import com.google.android.gms.internal.ads.G1_2;

public final class SessionTracker {
    public final Object host;
    public final G1_2 engagementTimer;
    public boolean inBackground;

    public SessionTracker(MeasurementHost host, G1_2 engagementTimer) {
        this.host = host;
        this.engagementTimer = engagementTimer;
    }

    public void checkOnWorkerThread() {
        ((MeasurementHost) host).scheduler.checkOnWorkerThread();
    }
}
