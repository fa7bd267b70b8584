// Stand-in for Firebase Cloud Messaging internals (a service that handles intents on a worker
// thread), which no registry here serves.
package app.messaging;

import android.app.Service;
import android.content.Intent;

public abstract class IntentHandlerService extends Service {
    public abstract void handleIntent(Intent intent);
}
