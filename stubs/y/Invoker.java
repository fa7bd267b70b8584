// Stand-in for androidx concurrent internals (what attaches a completer to a future), under the name
// the first commit gives it.
package y;

public interface Invoker {
    Object launch(Request request);
}
