// Stand-in for Firebase Analytics internals (its configuration: flags and per-app overrides), which
// no registry here serves: every flag has its default.
package measurement;

import java.util.HashMap;
import java.util.Map;

public final class ConfigStore {
    // Overrides by package name.
    public final Map<String, String> overrides = new HashMap<>();
    public ConfigProvider configProvider;

    public boolean isTimerDisabled() {
        return false;
    }

    public boolean isEnabled(String packageName, FlagValue flag) {
        return Boolean.TRUE.equals(flag.get(null));
    }

    public long getLong(String packageName, FlagValue flag) {
        return ((Long) flag.get(null)).longValue();
    }
}
