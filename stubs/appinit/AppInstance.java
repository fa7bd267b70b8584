// Stand-in for Firebase internals (the Firebase app), which no registry here serves.
package appinit;

import android.content.Context;

public final class AppInstance {
    public final Context context;

    public AppInstance(Context context) {
        this.context = context;
    }
}
