// Stand-in for Gson internals (its Java version helper), which the app's build does not include.
package tracing;

public final class TraceNames {
}
