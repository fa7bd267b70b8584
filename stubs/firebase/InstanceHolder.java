// Stand-in for Firebase components internals (a holder of a created instance), which no registry
// here serves.
package firebase;

public final class InstanceHolder {
    public final Object instance;

    public InstanceHolder(Object instance) {
        this.instance = instance;
    }
}
