// Stand-in for Google datatransport internals (a stored event: its row id, transport context and
// content), which no registry here serves.
package p2;

import i2.Builder;
import i2.Query;

public final class Event {
    public final long id;
    public final Query query;
    public final Builder.Record data;

    public Event(long id, Query query, Builder.Record data) {
        this.id = id;
        this.query = query;
        this.data = data;
    }
}
