// Stand-in for Firebase Cloud Messaging internals (the handler of a message intent), which no
// registry here serves.
package messaging;

import android.content.Intent;

public interface IntentHandler {
    void handleIntent(Intent intent);
}
