// Stand-in for Firebase Analytics internals (the provider of data to upload), which no registry
// here serves.
package measurement;

public final class UploadDataProvider {
    public final UploadController controller;

    public UploadDataProvider(UploadController controller) {
        this.controller = controller;
    }
}
