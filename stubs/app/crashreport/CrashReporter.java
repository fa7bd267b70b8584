// Stand-in for Firebase Crashlytics internals (the core reporter: session, custom keys, non-fatal
// recorder), which no registry here serves: what it would report goes to logcat.
package app.crashreport;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import reporting.ExceptionRecorder;
import tasks.SessionEventWriter;

public final class CrashReporter {
    public final Context context;
    public final CrashMetadata metadata;
    public final ExceptionRecorder recorder;
    public final EventHolder eventHolder = new EventHolder(new SessionEventWriter());
    // Both stay null: with no backend, no session is ever opened.
    public CrashState state;
    private String sessionId;
    private final Map<String, Boolean> collectionEnabled = new HashMap<>();

    public CrashReporter(Context context, CrashMetadata metadata, ExceptionRecorder recorder) {
        this.context = context;
        this.metadata = metadata;
        this.recorder = recorder;
    }

    public String currentSessionId() {
        return sessionId;
    }

    public synchronized void setCollectionEnabled(String key, Boolean enabled) {
        collectionEnabled.put(key, enabled);
        Log.d("FirebaseCrashlytics", "Collection of " + key + " enabled: " + enabled);
    }

    // The writer of session events.
    public static final class EventHolder {
        public final Object writer;

        EventHolder(Object writer) {
            this.writer = writer;
        }
    }
}
