// Stand-in for Google datatransport internals (the transport runtime and its upload scheduler),
// which no registry here serves: there is no backend, so an upload is only logged.
package scheduling;

import android.util.Log;

public final class SchedulerHolder {
    private static final SchedulerHolder INSTANCE = new SchedulerHolder();

    public final Scheduler scheduler = new Scheduler();

    public static SchedulerHolder instance() {
        return INSTANCE;
    }

    public static final class Scheduler {
        public void schedule(JobRequest request, int attemptNumber) {
            Log.d("TransportRuntime", "Upload for " + request.backendName + " at priority " + request.priority + ", attempt " + attemptNumber + ": no backend");
        }
    }
}
