// Stand-in for androidx concurrent internals (work skipped once its request is cancelled), under the
// name the first commit gives it.
package J5;

import java.util.concurrent.atomic.AtomicBoolean;

import b8.Supplier;
import y.Request;

public final class CancellableTask implements Runnable {
    public final AtomicBoolean cancelled;
    public final Request request;
    public final Supplier work;

    public CancellableTask(AtomicBoolean cancelled, Request request, Supplier work) {
        this.cancelled = cancelled;
        this.request = request;
        this.work = work;
    }

    @Override
    public void run() {
        if (!cancelled.get()) {
            work.invoke();
        }
    }
}
