// Stand-in for Firebase Analytics internals (the upload controller's network worker), which no
// registry here serves.
package measurement;

public final class UploadWorker extends UploadComponent {
    public UploadWorker(UploadController controller) {
        super(controller);
    }
}
