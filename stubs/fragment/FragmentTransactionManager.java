// Stand-in for androidx fragment internals (running the pending transactions), which the library
// keeps package-private; it goes through the manager's public call.
package fragment;

import androidx.fragment.app.FragmentManager;

public final class FragmentTransactionManager {
    public final FragmentManager fragmentManager;

    public FragmentTransactionManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public boolean execPendingActions(boolean allowStateLoss) {
        // Returns false where the library throws IllegalStateException.
        if (!allowStateLoss && fragmentManager.isStateSaved()) {
            return false;
        }
        return fragmentManager.executePendingTransactions();
    }
}
