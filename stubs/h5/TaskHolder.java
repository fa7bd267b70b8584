// Stand-in for Firebase Remote Config internals (the cached result of the last fetch), which no
// registry here serves.
package h5;

import com.google.android.gms.tasks.Task;

public final class TaskHolder {
    public Task cached;
}
