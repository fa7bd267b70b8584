// Stand-in for androidx concurrent internals (a cancellation signal listeners can join), under the
// name the first commit gives it.
package y;

import java.util.concurrent.Executor;

public final class Subscriber {
    private final androidx.concurrent.futures.ResolvableFuture<Object> cancelled = androidx.concurrent.futures.ResolvableFuture.create();

    public void addListener(Runnable listener, Executor executor) {
        cancelled.addListener(listener, executor);
    }
}
