// Stand-in for Firebase Remote Config internals (fetched values with their personalization
// metadata), which no registry here serves.
package app.config.data;

import org.json.JSONObject;

public final class ConfigContainer {
    public final JSONObject values;
    public final JSONObject metadata;

    public ConfigContainer(JSONObject values, JSONObject metadata) {
        this.values = values;
        this.metadata = metadata;
    }
}
