// Stand-in for Google Play services tasks internals (the holder of a task's result), which the
// library keeps private.
package async;

public final class ResultHolder {
    public Object result;
}
