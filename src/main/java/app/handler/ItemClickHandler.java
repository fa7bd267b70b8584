package app.handler;

import android.view.View;

import listeners.ItemClickListener;

/**
 * Row listener of the settings language dialog (kind 22). The tapped row is already recorded as
 * LanguageAdapter.selectedPosition by the row itself, and the dialog's OK button applies it, so a
 * tap asks nothing more of this listener.
 */
public final class ItemClickHandler implements ItemClickListener {
    /**
     * Kept for the shared kind scheme; neither method reads it.
     */
    public final int kind;

    public ItemClickHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void onItemClick(View view, int position) {
    }

    /**
     * A long press on a language row does nothing either.
     */
    @Override
    public void onItemLongClick(View view, int position) {
    }
}
