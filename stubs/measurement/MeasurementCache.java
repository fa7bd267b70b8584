// Stand-in for Firebase Analytics internals (the upload controller's cache), which no registry here
// serves.
package measurement;

public final class MeasurementCache extends UploadComponent {
    public MeasurementCache(UploadController controller) {
        super(controller);
    }
}
