// Stand-in for Firebase Analytics internals (the metadata sent with measurement calls), which no
// registry here serves.
package measurement;

public final class AppMetadata {
    public final String packageName;

    public AppMetadata(String packageName) {
        this.packageName = packageName;
    }
}
