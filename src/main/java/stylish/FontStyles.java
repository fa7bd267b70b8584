package stylish;

import app.stylish.WordTransform;

/**
 * The style sets of the style list, one per row: entry ch - '0' of a set is the styled form of the
 * character ch, for '0' to 'z'. They are the digits and small letters of WordTransform's alphabets;
 * the characters between them keep their plain form.
 */
public final class FontStyles {
    public static final String[][] styleSets = new String[WordTransform.words.length][];

    static {
        for (int i = 0; i < styleSets.length; i++) {
            // A fresh transform per set, with the same words order that StyleGenerator uses for
            // its alphabet rows.
            WordTransform style = new WordTransform();
            style.text = WordTransform.words[i];
            // 'z' - '0' + 1 = 75 slots. For example, '0' is index 0, '9' is 9, 'A' is 17 and 'z'
            // is 74.
            String[] set = new String['z' - '0' + 1];
            for (char ch = '0'; ch <= 'z'; ch++) {
                // Entries are Strings, so a styled form may be longer than one char.
                set[ch - '0'] = style.apply(String.valueOf(ch));
            }
            styleSets[i] = set;
        }
    }

    private FontStyles() {
    }
}
