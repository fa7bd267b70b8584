// Stand-in for Firebase Analytics internals (the connection to the measurement service), which no
// registry here serves.
package measurement;

public final class MeasurementServiceConnection {
    public final ServiceClient client;

    public MeasurementServiceConnection(ServiceClient client) {
        this.client = client;
    }
}
