// Stand-in for Firebase Analytics internals (a component of the upload controller, counted once
// initialized), which no registry here serves.
package measurement;

public abstract class UploadComponent {
    public final UploadController controller;
    public final Object host;

    public UploadComponent(UploadController controller) {
        this.controller = controller;
        this.host = controller.host();
    }

    public void initialize() {
        controller.componentsInitialized++;
    }
}
