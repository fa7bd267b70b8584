// Stand-in for Room internals (the serial executor of database transactions), which the library
// keeps internal under this name.
package database;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

import app.crashreport.TaskDispatchRunnable;

public final class ReleasingRunner implements Executor {
    private final Executor executor;
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private Runnable active;

    public ReleasingRunner(Executor executor) {
        this.executor = executor;
    }

    // One command at a time: each releases the runner when it ends, which starts the next.
    @Override
    public synchronized void execute(Runnable command) {
        tasks.offer(new TaskDispatchRunnable(command, 4, this));
        if (active == null) {
            release();
        }
    }

    public synchronized void release() {
        active = tasks.poll();
        if (active != null) {
            executor.execute(active);
        }
    }
}
