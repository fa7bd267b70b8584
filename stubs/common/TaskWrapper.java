// Stand-in for Google Play services tasks internals (a task that calls back when done), which the
// library keeps private.
package common;

import java.util.ArrayList;
import java.util.List;

import callbacks.TaskCallback;

public final class TaskWrapper {
    private final List<TaskCallback> callbacks = new ArrayList<>();

    public synchronized void addCallback(TaskCallback callback) {
        callbacks.add(callback);
    }
}
