// Stand-in for Dagger internals (a value made on first use), which the app's build does not include.
package lazy;

import util.functional.Supplier;

public final class LazyValue {
    private final Supplier supplier;
    private Object value;
    private boolean made;

    public LazyValue(Supplier supplier) {
        this.supplier = supplier;
    }

    public synchronized Object get() {
        if (!made) {
            value = supplier.get();
            made = true;
        }
        return value;
    }
}
