// Stand-in for Firebase internals (the callback of a context component's operation), which no
// registry here serves.
package analytics;

public final class OperationCallback {
    public final int kind;

    public OperationCallback(int kind) {
        this.kind = kind;
    }
}
