/*
 * Holds the views of the stylish home screen, each set once in the constructor: the scrolling
 * root, eleven numbered tool cards and the card that hosts an ad. It only stores what it is given
 * and finds no views itself, so the caller must pass views from one inflated layout.
 */
package databinding;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

/** View binding of the stylish home: its root, the eleven tool cards and the ad card. */
public final class HomeBinding {
    public final NestedScrollView root;
    public final CardView card1;
    public final CardView card2;
    public final CardView card3;
    public final CardView card4;
    public final CardView card5;
    public final CardView card6;
    public final CardView card7;
    public final CardView card8;
    public final CardView card9;
    public final CardView card10;
    public final CardView card11;
    public final CardView adContainer;

    /**
     * The parameters are positional and all but root share one type, so swapping two cards still
     * compiles but wires the wrong tool. Keep the order root, card1 to card11, then adContainer.
     */
    public HomeBinding(NestedScrollView root, CardView card1, CardView card2, CardView card3, CardView card4,
                       CardView card5, CardView card6, CardView card7, CardView card8, CardView card9,
                       CardView card10, CardView card11, CardView adContainer) {
        this.root = root;
        this.card1 = card1;
        this.card2 = card2;
        this.card3 = card3;
        this.card4 = card4;
        this.card5 = card5;
        this.card6 = card6;
        this.card7 = card7;
        this.card8 = card8;
        this.card9 = card9;
        this.card10 = card10;
        this.card11 = card11;
        this.adContainer = adContainer;
    }
}
