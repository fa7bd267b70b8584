package l3;

import android.view.View;

/**
 * View binding of an emoticon row (EmoticonListAdapter mode 0): root the card, then its child
 * views in the order of their ids: shareButton, card the card again (tap), copyButton, text,
 * favouriteButton the heart, divider, number.
 */
public final class EmoticonRowBinding {
    public final View root;
    public final View shareButton;
    public final View card;
    public final View copyButton;
    public final View text;
    public final View favouriteButton;
    public final View divider;
    public final View number;

    /**
     * These are eight Views of the same type, so a swapped argument still compiles. Pass them in
     * the order of the class comment.
     */
    public EmoticonRowBinding(View root, View shareButton, View card, View copyButton, View text, View favouriteButton, View divider, View number) {
        this.root = root;
        this.shareButton = shareButton;
        this.card = card;
        this.copyButton = copyButton;
        this.text = text;
        this.favouriteButton = favouriteButton;
        this.divider = divider;
        this.number = number;
    }
}
