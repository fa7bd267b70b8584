// Stand-in for WorkManager internals (the holder of the work launcher), which the library's
// version here does not have.
package dispatch;

import workmodel.Dispatcher;

public final class DispatchHolder {
    public final Dispatcher dispatcher;

    public DispatchHolder(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
