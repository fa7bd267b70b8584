// Stand-in for Firebase Remote Config internals (the fetch requests in flight, by key), which no
// registry here serves.
package d5;

import w.Cache;

public final class ValueStore {
    public final Object requests = new Cache();
}
