// Stand-in for Firebase Cloud Messaging internals (an intent handed to the messaging service and
// its completion), which no registry here serves.
package app.support;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class MessagingIntentTask {
    public final Intent intent;
    public final TaskCompletionSource<Void> result = new TaskCompletionSource<>();

    public MessagingIntentTask(Intent intent) {
        this.intent = intent;
    }
}
