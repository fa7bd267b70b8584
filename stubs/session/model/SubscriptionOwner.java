// Stand-in for Firebase Sessions internals (the registry of session subscribers), which no registry
// here serves.
package session.model;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SubscriptionOwner {
    public final Map<StateSupplier, Dependency> dependencies = new LinkedHashMap<>();

    // With no coroutine machinery here, a call never suspends: it returns the registered
    // subscribers by name at once.
    public Object resume(SubscriberContinuation continuation) {
        Map<StateSupplier, Object> subscribers = new LinkedHashMap<>();
        for (Map.Entry<StateSupplier, Dependency> entry : dependencies.entrySet()) {
            if (entry.getValue().subscriber != null) {
                subscribers.put(entry.getKey(), entry.getValue().subscriber);
            }
        }
        return subscribers;
    }
}
