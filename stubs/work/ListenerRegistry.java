// Stand-in for WorkManager internals (the work processor's listeners and lock), which the library's
// version here does not have.
package work;

import java.util.ArrayList;
import java.util.List;

public final class ListenerRegistry {
    public final Object lock = new Object();
    public final List<ChangeListener> listeners = new ArrayList<>();
}
