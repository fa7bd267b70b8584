// Stand-in for WorkManager internals (the processor that runs work items and reports their end),
// which the library's version here does not have in this shape.
package app.work;

import androidx.work.WorkerParameters;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.log.WorkLogger;

public final class WorkProcessor {
    public static final String TAG = "WM-Processor";

    public final Object lock = new Object();
    public final List<ExecutionListener> listeners = new ArrayList<>();
    private final Map<String, WorkRunner> runners = new HashMap<>();

    public WorkRunner getRunner(String workSpecId) {
        synchronized (lock) {
            return runners.get(workSpecId);
        }
    }

    public void removeRunner(String workSpecId) {
        synchronized (lock) {
            runners.remove(workSpecId);
        }
    }

    // The runner itself is made by the work launcher; a second start of a running item is ignored.
    public void startWork(WorkToken token, WorkerParameters.RuntimeExtras extras) {
        synchronized (lock) {
            if (runners.containsKey(token.id.workSpecId)) {
                WorkLogger.get().log(TAG, "Work " + token.id.workSpecId + " is already enqueued for processing");
            }
        }
    }
}
