// Stand-in for Firebase internals (a listener of one tracked load: start, end, cancel, error), which
// no registry here serves.
package listeners;

public interface LoadListener {
    void onStart(int id);

    void onComplete(int id, long startTime);

    void onCancel(int id);

    void onError(int id, long startTime, String message);
}
