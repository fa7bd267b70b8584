// Stand-in for Firebase Analytics internals (the recorder of app events), which no registry here
// serves.
package measurement;

public final class EventRecorder {
    public final Object host;
    public PendingOperation pendingOperation;
    private boolean active = true;

    public EventRecorder(MeasurementHost host) {
        this.host = host;
    }

    public void checkOnWorkerThread() {
        ((MeasurementHost) host).scheduler.checkOnWorkerThread();
    }

    public void checkActive() {
        if (!active) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
