// Stand-in for Firebase internals (the completion of a pending result), which no registry here
// serves.
package app.taskapi;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskCompletion {
    private final TaskCompletionSource<Object> source = new TaskCompletionSource<>();

    public void setResult(Object result) {
        source.setResult(result);
    }
}
