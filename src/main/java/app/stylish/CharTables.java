package app.stylish;

/**
 * Combining marks that SeparatorTransform puts after each letter: every mark of the Combining
 * Diacritical Marks block (U+0300 to U+036F) and U+0489, sorted by where they sit.
 */
public final class CharTables {
    /** The 50 marks drawn above the letter. */
    public static final char[] first = ("\u0300\u0301\u0302\u0303\u0304\u0305\u0306\u0307\u0308\u0309"
            + "\u030a\u030b\u030c\u030d\u030e\u030f\u0310\u0311\u0312\u0313"
            + "\u0314\u031a\u033d\u033e\u033f\u0342\u0343\u0344\u0346\u034a"
            + "\u034b\u034c\u0350\u0351\u0352\u0357\u035b\u0363\u0364\u0365"
            + "\u0366\u0367\u0368\u0369\u036a\u036b\u036c\u036d\u036e\u036f").toCharArray();

    /** The 40 marks drawn below the letter. */
    public static final char[] second = ("\u0316\u0317\u0318\u0319\u031c\u031d\u031e\u031f\u0320\u0323"
            + "\u0324\u0325\u0326\u0329\u032a\u032b\u032c\u032d\u032e\u032f"
            + "\u0330\u0331\u0332\u0333\u0339\u033a\u033b\u033c\u0345\u0347"
            + "\u0348\u0349\u034d\u034e\u0353\u0354\u0355\u0356\u0359\u035a").toCharArray();

    /** The 23 others: overlays, hooks, marks beside the letter or joining two letters. */
    public static final char[] third = ("\u0315\u031b\u0321\u0322\u0327\u0328\u0334\u0335\u0336\u0337"
            + "\u0338\u0340\u0341\u034f\u0358\u035c\u035d\u035e\u035f\u0360"
            + "\u0361\u0362\u0489").toCharArray();

    /**
     * No instances; only the static tables are used. Between them they hold 113 marks: the 112 of
     * the block plus U+0489, each one char, so any index gives a whole mark.
     */
    private CharTables() {
    }
}
