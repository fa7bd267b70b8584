// Stand-in for Firebase Analytics internals (the upload controller's store of a component kind),
// which no registry here serves.
package measurement;

public final class ComponentStore extends UploadComponent {
    public final int kind;

    public ComponentStore(UploadController controller, int kind) {
        super(controller);
        this.kind = kind;
    }
}
