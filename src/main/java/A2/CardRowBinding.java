package A2;

import android.view.View;

/** View binding of a card row: root the card. */
public final class CardRowBinding {
    public final View root;

    /**
     * Takes the inflated card row's root view; nothing else is bound.
     */
    public CardRowBinding(View root) {
        this.root = root;
    }
}
