// Stand-in for androidx lifecycle internals (the process lifecycle owner's counters), which the
// library keeps package-private.
package lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public final class F_2 implements LifecycleOwner {
    // Started and resumed activities.
    public int x;
    public int y;
    // Whether ON_PAUSE and ON_STOP were already sent.
    public boolean z = true;
    public boolean A = true;
    public final LifecycleRegistry C = new LifecycleRegistry(this);

    @Override
    public Lifecycle getLifecycle() {
        return C;
    }
}
