// Stand-in for Firebase Remote Config internals (the result of a fetch), which no registry here serves.
package h5;

public final class ConfigResult {
    public final int status;

    public ConfigResult(int status) {
        this.status = status;
    }
}
