// Stand-in for Firebase Analytics internals (the runtime: state, clock, loggers, session manager),
// which no registry here serves.
package analytics;

import android.content.Context;

public final class AnalyticsRuntime {
    public final PersistedState persistedState;
    public final Clock clock = new Clock();
    public final AnalyticsLogger logger = new AnalyticsLogger();
    public final EventLogger eventLogger = new EventLogger();
    private final SessionManager sessionManager = new SessionManager();

    public AnalyticsRuntime(Context context) {
        this.persistedState = new PersistedState(context.getSharedPreferences("com.google.android.gms.measurement.prefs", 0));
    }

    // Collection is on: events only go to logcat here.
    public boolean isEnabled() {
        return true;
    }

    public SessionManager sessionManager() {
        return sessionManager;
    }

    public static void checkState(Object state) {
        if (state == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void checkLogger(Object logger) {
        checkState(logger);
    }

    public static void checkEventLogger(Object eventLogger) {
        checkState(eventLogger);
    }

    // Time comes from the system clock.
    public static final class Clock {
    }

    // Engagement counted towards the current session; a new session starts from zero.
    public static final class SessionManager {
        private long engagementMillis;

        public void reset() {
            engagementMillis = 0L;
        }
    }
}
