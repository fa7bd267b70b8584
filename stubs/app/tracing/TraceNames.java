// Stand-in for androidx core internals (trace section names within the platform's length limit),
// which the library keeps package-private.
package app.tracing;

public final class TraceNames {
    public static String sectionName(String name) {
        return name.length() <= 127 ? name : name.substring(0, 127);
    }
}
