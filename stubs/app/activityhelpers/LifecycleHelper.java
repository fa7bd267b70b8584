// Stand-in for androidx activity internals (work queued until the activity is ready), which the
// library keeps private.
package app.activityhelpers;

import java.util.ArrayList;
import java.util.List;

public final class LifecycleHelper {
    public final List<Runnable> pending = new ArrayList<>();

    public static void runPending(LifecycleHelper helper) {
        List<Runnable> runnables;
        synchronized (helper.pending) {
            runnables = new ArrayList<>(helper.pending);
            helper.pending.clear();
        }
        for (Runnable runnable : runnables) {
            runnable.run();
        }
    }
}
