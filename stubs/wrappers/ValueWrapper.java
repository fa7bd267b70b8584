// Stand-in for Firebase internals (a holder of one value), which no registry here serves.
package wrappers;

public final class ValueWrapper {
    public final Object value;

    public ValueWrapper(Object value) {
        this.value = value;
    }
}
