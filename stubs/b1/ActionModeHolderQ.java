// Stand-in for androidx concurrent internals (a listener that raises a flag), under the name the
// first commit gives it.
package b1;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ActionModeHolderQ implements Runnable {
    public final AtomicBoolean flag;
    public final int kind;

    public ActionModeHolderQ(AtomicBoolean flag, int kind) {
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public void run() {
        flag.set(true);
    }
}
