// Stand-in for androidx collection internals (a small map), under the name the first commit gives
// it.
package w;

import java.util.HashMap;
import java.util.Map;

public final class Cache {
    private final Map<String, Object> entries = new HashMap<>();

    public synchronized Object remove(String key) {
        return entries.remove(key);
    }
}
