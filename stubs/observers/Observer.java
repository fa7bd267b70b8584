// Stand-in for Firebase internals (a subscriber to published events), which no registry here
// serves.
package observers;

public interface Observer {
    void onEvent(Object data);
}
