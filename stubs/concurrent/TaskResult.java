// Stand-in for Firebase internals (a pending result completed from a worker thread), which no
// registry here serves.
package concurrent;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskResult {
    private final TaskCompletionSource<Object> source = new TaskCompletionSource<>();

    public void setResult(Object result) {
        source.setResult(result);
    }

    public void setError(Exception error) {
        source.setException(error);
    }
}
