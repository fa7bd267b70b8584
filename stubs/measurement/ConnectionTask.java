// Stand-in for Firebase Analytics internals (a job on the service connection), which no registry
// here serves.
package measurement;

public final class ConnectionTask {
    public final Object connection;

    public ConnectionTask(MeasurementServiceConnection connection) {
        this.connection = connection;
    }
}
