// Stand-in for Firebase Analytics internals (a reconnection attempt to the measurement service),
// which no registry here serves.
package measurement;

public final class ServiceTask implements Runnable {
    public final ServiceClient client;
    public final int kind;

    public ServiceTask(ServiceClient client, int kind) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((MeasurementHost) client.host).logger.verbose.log("No measurement service to reconnect to");
    }
}
