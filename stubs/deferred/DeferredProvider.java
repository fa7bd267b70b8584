// Stand-in for Firebase components internals (a provider that arrives later, once), which no
// registry here serves.
package deferred;

import providers.ProvidedValue;
import providers.ValueCallback;

public final class DeferredProvider {
    public static final Object UNSET = new Object();

    public Object result = UNSET;
    public ValueCallback callback;

    public DeferredProvider(ValueCallback callback) {
        this.callback = callback;
    }
}
