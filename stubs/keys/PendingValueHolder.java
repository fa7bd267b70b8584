// Stand-in for Firebase Crashlytics internals (the custom keys of a session, written out by a
// queued task), which no registry here serves.
package keys;

import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import app.tasks.ReferenceValue;
import app.tasks.TaskRunnable;
import requests.RequestPair;

public final class PendingValueHolder {
    // The queued write, if any; TaskRunnable kind 0 clears it when it runs.
    public final AtomicReference<Runnable> pendingWrite = new AtomicReference<>();
    // The keys, marked while they hold changes not yet written.
    public final AtomicMarkableReference<ReferenceValue> reference = new AtomicMarkableReference<>(new ReferenceValue(), false);
    public final RequestPair request;
    // Whether these are the reporter's internal keys rather than the app's.
    public final boolean mode;

    public PendingValueHolder(RequestPair request, boolean mode) {
        this.request = request;
        this.mode = mode;
    }

    /**
     * No cap on key count or length here; Crashlytics trims and caps custom keys.
     */
    public void putValue(String key, String value) {
        if (key == null) {
            throw new IllegalArgumentException("Custom attribute key must not be null.");
        }
        synchronized (this) {
            reference.getReference().put(key, value);
            reference.set(reference.getReference(), true);
        }
        Runnable write = new TaskRunnable(0, this);
        if (pendingWrite.compareAndSet(null, write)) {
            new Thread(write).start();
        }
    }
}
