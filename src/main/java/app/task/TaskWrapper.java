package app.task;

/**
 * Carries the fragment that a background task reports back to.
 */
public final class TaskWrapper {
    /**
     * kind tells the receiver how to use target; neither is checked here.
     */
    public final int kind;
    public final Object target;

    public TaskWrapper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
