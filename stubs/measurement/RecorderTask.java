// Stand-in for Firebase Analytics internals (a recorder job run on its own thread), which no
// registry here serves.
package measurement;

public final class RecorderTask implements Runnable {
    public final EventRecorder recorder;
    public final int kind;

    public RecorderTask(EventRecorder recorder, int kind) {
        this.recorder = recorder;
        this.kind = kind;
    }

    // With no measurement service there is no trigger to register: the attempt is logged.
    @Override
    public void run() {
        ((MeasurementHost) recorder.host).logger.verbose.logValue(kind, "No measurement service for recorder job");
    }
}
