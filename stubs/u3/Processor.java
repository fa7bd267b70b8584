// Stand-in for Google Play services tasks internals (a continuation run when a task completes),
// under the name the first commit gives it.
package u3;

import com.google.android.gms.tasks.Task;

public interface Processor {
    Object then(Task task);
}
