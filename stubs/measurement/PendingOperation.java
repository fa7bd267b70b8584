// Stand-in for Firebase Analytics internals (an operation of the recorder still to run), which no
// registry here serves.
package measurement;

public final class PendingOperation {
    private volatile boolean cancelled;

    public void cancel() {
        cancelled = true;
    }
}
