package q;

import android.view.View;

/**
 * View binding of a favourite-emoticon row (EmoticonListAdapter mode 1): root the card, copyButton,
 * text, favouriteButton the heart, divider, number, shareButton; the constructor takes them in the
 * order of their ids.
 */
public final class FavouriteEmoticonRowBinding {
    public final View root;
    public final View divider;
    public final View text;
    public final View copyButton;
    public final View favouriteButton;
    public final View number;
    public final View shareButton;

    /**
     * The argument order differs from the field order: copyButton is second and divider fifth. All
     * are View, so a swapped argument still compiles.
     */
    public FavouriteEmoticonRowBinding(View root, View copyButton, View text, View favouriteButton, View divider, View number, View shareButton) {
        this.root = root;
        this.copyButton = copyButton;
        this.text = text;
        this.favouriteButton = favouriteButton;
        this.divider = divider;
        this.number = number;
        this.shareButton = shareButton;
    }
}
