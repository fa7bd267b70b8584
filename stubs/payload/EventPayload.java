// Stand-in for Firebase internals (an event published to subscribers), which no registry here
// serves.
package payload;

public final class EventPayload {
    public final Object data;

    public EventPayload(Object data) {
        this.data = data;
    }
}
