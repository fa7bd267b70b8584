// Stand-in for androidx concurrent internals (an executor that runs on the calling thread), under
// the name the first commit gives it.
package b1;

import java.util.concurrent.Executor;

public enum DirectExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
