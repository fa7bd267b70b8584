// Stand-in for Google Mobile Ads internals (a load error as its service reports it), which no
// registry here serves.
package adclient;

public final class LoadError {
    public final int code;
    public final String message;

    public LoadError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
