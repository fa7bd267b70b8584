// Stand-in for Firebase Remote Config internals (an error from the config server, with its HTTP
// status), which no registry here serves.
package g5;

public final class ServerException extends Exception {
    public final int status;
    public final int code;

    public ServerException(int status, String message, int code) {
        super(message);
        this.status = status;
        this.code = code;
    }
}
