package handler;

/**
 * Holds the gallery's loading task (app.tasks3.TaskRunnable kind 5) for DocumentAdapter, whose
 * listeners reach the fragment through the task's target.
 */
public final class TaskHandler {
    /**
     * Typed as Object, so readers cast it back to the task kind they expect.
     */
    public final Object task;

    public TaskHandler(Object task) {
        this.task = task;
    }
}
