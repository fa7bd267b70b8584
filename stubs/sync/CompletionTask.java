// Stand-in for Google Play services tasks internals (a completion listener waiting on its
// executor), which the library keeps private.
package sync;

public final class CompletionTask {
    public final Object lock = new Object();
    public Object listener;

    public CompletionTask(CompletionListener listener) {
        this.listener = listener;
    }
}
