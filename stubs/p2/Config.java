// Stand-in for Google datatransport internals (the event store's limits), which no registry here
// serves.
package p2;

public final class Config {
    public final int batchSize;

    public Config(int batchSize) {
        this.batchSize = batchSize;
    }
}
