// Stand-in for WorkManager internals (the pending outcome of one work run: reschedule or not), which
// the library keeps private.
package app.futures;

import java.util.concurrent.Future;

public final class FutureHolder {
    public final Future<Boolean> future;

    public FutureHolder(Future<Boolean> future) {
        this.future = future;
    }
}
