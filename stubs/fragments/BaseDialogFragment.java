// Stand-in for androidx fragment internals (a dialog fragment's dialog and its state), which the
// library keeps private.
package fragments;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

public class BaseDialogFragment extends Fragment {
    public boolean showsDialog = true;
    public Dialog dialog;
    public DialogInterface.OnDismissListener onDismissListener;
}
