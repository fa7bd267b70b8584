// Stand-in for Gson internals (its I/O and type error), which the app's build does not include.
package json;

public final class JsonException extends RuntimeException {
    public JsonException(String message) {
        super(message);
    }
}
