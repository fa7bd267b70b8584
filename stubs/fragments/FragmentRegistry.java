// Stand-in for androidx fragment internals (the fragments waiting for results, and the manager's
// log switch), which the library keeps private.
package fragments;

import android.util.Log;

import java.util.ArrayDeque;

import common.FragmentStore;

public final class FragmentRegistry {
    public final ArrayDeque<LaunchedFragment> launchedFragments = new ArrayDeque<>();
    public final FragmentStore fragmentStore = new FragmentStore();

    /**
     * Ignores FragmentManager.enableDebugLogging, unlike the library.
     */
    public static boolean isLoggingEnabled(int level) {
        return Log.isLoggable("FragmentManager", level);
    }
}
