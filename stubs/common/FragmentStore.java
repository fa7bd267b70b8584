// Stand-in for androidx fragment internals (the active fragments by their internal id), which the
// library keeps package-private.
package common;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

public final class FragmentStore {
    private final Map<String, Fragment> fragments = new HashMap<>();

    public Fragment findFragmentByWho(String who) {
        return fragments.get(who);
    }
}
