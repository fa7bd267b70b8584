/*
 * Process-wide static pool of two worker threads; tasks beyond two wait in its queue.
 */
package app.click;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class ExecutorHolder {

    public static final ExecutorService threadPool = Executors.newFixedThreadPool(2);
}
