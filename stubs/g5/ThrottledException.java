// Stand-in for Firebase Remote Config internals (the error of a throttled fetch), which no registry
// here serves.
package g5;

public final class ThrottledException extends Exception {
    public ThrottledException(String message) {
        super(message);
    }
}
