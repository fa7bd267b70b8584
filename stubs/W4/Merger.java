// Stand-in for Firebase internals (a listener that events are passed on to), which no registry here
// serves.
package W4;

public interface Merger {
    void forward(Signal signal);
}
