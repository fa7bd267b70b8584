// Stand-in for Firebase Analytics internals (a call to the measurement service with app metadata),
// which no registry here serves.
package measurement;

public final class MetadataTask implements Runnable {
    public final ServiceClient client;
    public final AppMetadata metadata;
    public final int kind;

    public MetadataTask(ServiceClient client, AppMetadata metadata, int kind) {
        this.client = client;
        this.metadata = metadata;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((MeasurementHost) client.host).logger.verbose.logValue(metadata.packageName, "Service call " + kind + " for");
    }
}
