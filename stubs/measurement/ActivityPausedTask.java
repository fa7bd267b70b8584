// Stand-in for Firebase Analytics internals (the report of an activity going to the background),
// which no registry here serves.
package measurement;

public final class ActivityPausedTask {
    public final Listener listener;
    public final long elapsedTime;
    public final Long timestampMillis;

    public ActivityPausedTask(Listener listener, long elapsedTime, Long timestampMillis) {
        this.listener = listener;
        this.elapsedTime = elapsedTime;
        this.timestampMillis = timestampMillis;
    }

    // The activity lifecycle listener that saw the pause.
    public static final class Listener {
        public final Object tracker;

        public Listener(SessionTracker tracker) {
            this.tracker = tracker;
        }
    }
}
