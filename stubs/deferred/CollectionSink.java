// Stand-in for Firebase components internals (a set of instances filled as providers arrive), which
// no registry here serves.
package deferred;

import java.util.HashSet;
import java.util.Set;

import providers.ProvidedValue;

public final class CollectionSink {
    // Null until first read; providers arriving before that wait in pending.
    public Set collection;
    public final Set<ProvidedValue> pending = new HashSet<>();
}
