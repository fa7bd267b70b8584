// Stand-in for Firebase internals (the completion side of a pending result), which no registry here
// serves.
package completion;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskSource {
    private final TaskCompletionSource<Object> source = new TaskCompletionSource<>();

    public void setResult(Object result) {
        source.setResult(result);
    }

    public void setException(Exception exception) {
        source.setException(exception);
    }
}
