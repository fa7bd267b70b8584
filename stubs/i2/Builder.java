// Stand-in for Google datatransport internals (the builder of an event's content and metadata),
// which no registry here serves.
package i2;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds only a transport name, payload and metadata, and build() checks nothing, unlike the
 * library's event builder, which requires its timestamp fields.
 */
public final class Builder {
    private final String transportName;
    private final byte[] payload;
    private final Map<String, String> metadata = new LinkedHashMap<>();

    public Builder(String transportName, byte[] payload) {
        this.transportName = transportName;
        this.payload = payload;
    }

    public Builder addMetadata(String name, String value) {
        metadata.put(name, value);
        return this;
    }

    public Record build() {
        return new Record(transportName, payload, new LinkedHashMap<>(metadata));
    }

    // The content of one event.
    public static final class Record {
        public final String transportName;
        public final byte[] payload;
        public final Map<String, String> metadata;

        Record(String transportName, byte[] payload, Map<String, String> metadata) {
            this.transportName = transportName;
            this.payload = payload;
            this.metadata = metadata;
        }

        public Builder toBuilder() {
            Builder builder = new Builder(transportName, payload);
            builder.metadata.putAll(metadata);
            return builder;
        }
    }
}
