// Stand-in for Google Play services tasks internals (a callback registered on a task), which the
// library keeps private.
package callbacks;

public final class TaskCallback {
    public final int kind;
    public final Object target;

    public TaskCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
