// Stand-in for Firebase internals (an event passed on to listeners), which no registry here serves.
package W4;

public final class Signal {
    public final Object payload;

    public Signal(Object payload) {
        this.payload = payload;
    }
}
