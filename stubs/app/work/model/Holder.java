// Stand-in for Firebase and WorkManager internals (a value with a map of what was done with it),
// which no registry here serves in this shape.
package app.work.model;

import java.util.HashMap;
import java.util.Map;

public final class Holder {
    public final Object value;
    public final Map map = new HashMap();

    public Holder(Object value) {
        this.value = value;
    }
}
