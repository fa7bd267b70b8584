// Stand-in for Firebase internals (a library name and version reported with events), which no
// registry here serves.
package f5;

public final class LocaleInfo {
    public final String name;
    public final String version;

    public LocaleInfo(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
