// Stand-in for Google datatransport internals (the uploader's stores of events and of metrics),
// which no registry here serves.
package o2;

import p2.TaskQueue;

public final class Store {
    public final Object eventStore;
    public final Object metricsStore;

    public Store(TaskQueue eventStore, TaskQueue metricsStore) {
        this.eventStore = eventStore;
        this.metricsStore = metricsStore;
    }
}
