// Stand-in for Firebase internals (the priority and strict-mode policy of a worker thread), which no
// registry here serves.
package concurrent;

import android.os.StrictMode;

public final class ThreadConfig {
    public final int priority;
    public final StrictMode.ThreadPolicy policy;

    public ThreadConfig(int priority, StrictMode.ThreadPolicy policy) {
        this.priority = priority;
        this.policy = policy;
    }
}
