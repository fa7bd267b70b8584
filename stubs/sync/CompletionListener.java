// Stand-in for Google Play services tasks internals (a listener told when a task completes), which
// the library keeps private.
package sync;

public interface CompletionListener {
    void onComplete();
}
