// Stand-in for Play Core internals (what starts an intent on the app's behalf), which the library
// keeps private.
package d5;

import android.content.Intent;

public interface IntentLauncher {
    void launch(Intent intent);
}
