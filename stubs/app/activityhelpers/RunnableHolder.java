// Stand-in for androidx activity internals (a runnable waiting for the next frame), which the
// library keeps private.
package app.activityhelpers;

public final class RunnableHolder {
    public Runnable pending;
}
