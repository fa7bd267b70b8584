// Stand-in for Google Play services tasks internals (a continuation run on a task's success), under
// the name the first commit gives it.
package u3;

import com.google.android.gms.tasks.Task;

public interface SuccessContinuation {
    Task cacheResult(Object result);
}
