// Stand-in for Firebase Analytics internals (one flag with its default), which no registry here
// serves.
package measurement;

public final class FlagValue {
    public final String key;
    private final Object defaultValue;

    public FlagValue(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    // The value for an override, or the default when there is none.
    public Object get(Object override) {
        return override != null ? override : defaultValue;
    }
}
