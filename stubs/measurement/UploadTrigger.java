// Stand-in for Firebase Analytics internals (the trigger that starts an upload from the worker),
// which no registry here serves.
package measurement;

public final class UploadTrigger {
    public final UploadController controller;

    public UploadTrigger(UploadController controller) {
        this.controller = controller;
    }
}
