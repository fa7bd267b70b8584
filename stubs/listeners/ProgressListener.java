// Stand-in for Firebase internals (a listener of a tracked load's progress), which no registry here
// serves.
package listeners;

public interface ProgressListener {
    void onProgress(int id, float progress);
}
