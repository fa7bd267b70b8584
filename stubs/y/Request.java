// Stand-in for androidx concurrent internals (a request with its cancellation signal), under the
// name the first commit gives it.
package y;

public final class Request {
    // Null when the request cannot be cancelled.
    public final Subscriber cancellation;

    public Request(Subscriber cancellation) {
        this.cancellation = cancellation;
    }
}
