package listeners;

import android.content.DialogInterface;

/**
 * A dialog button with nothing to record (kind 1: the rate prompt's "later"); the dialog closes
 * itself after any button.
 */
public final class NoOpClickListener implements DialogInterface.OnClickListener {
    /**
     * This only tells call sites apart; onClick never reads it.
     */
    public final int kind;

    public NoOpClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
