// Stand-in for Firebase Analytics internals (the client of the measurement service), which no
// registry here serves: the service is never connected.
package measurement;

import android.content.ComponentName;

public final class ServiceClient {
    public final Object host;
    private boolean connected;

    public ServiceClient(MeasurementHost host) {
        this.host = host;
    }

    public void checkOnWorkerThread() {
        ((MeasurementHost) host).scheduler.checkOnWorkerThread();
    }

    public void checkActive() {
    }

    public boolean isConnected() {
        return connected;
    }

    public AppMetadata buildAppMetadata(boolean forceCreate) {
        return new AppMetadata(((MeasurementHost) host).context.getPackageName());
    }

    // Without a connection the job is only logged.
    public void runOnService(Runnable job) {
        if (connected) {
            job.run();
        } else {
            ((MeasurementHost) host).logger.verbose.log("Measurement service not connected; job dropped");
        }
    }

    public static void onServiceDisconnected(ServiceClient client, ComponentName name) {
        client.connected = false;
        ((MeasurementHost) client.host).logger.verbose.logValue(name, "Disconnected from service");
    }
}
