// Stand-in for androidx concurrent internals (the completer of a future), under the name the first
// commit gives it; it completes androidx's own future.
package app.futures;

import androidx.concurrent.futures.ResolvableFuture;

public final class FutureCompleter {
    public final ResolvableFuture<Object> future = ResolvableFuture.create();

    public void set(Object value) {
        future.set(value);
    }

    public void setException(Throwable throwable) {
        future.setException(throwable);
    }
}
