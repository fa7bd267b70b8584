package binding;

import android.view.View;

/**
 * View binding of the cipher screen: its seven buttons (three copy, three share, clear), the input
 * and the three previews (reversedText the reversed input, convertedText the converted text,
 * convertedReversedText the converted text reversed).
 */
public final class CipherBinding {
    /**
     * kind is only stored. Every view field stays null until something assigns it.
     */
    public final int kind;
    public View copyReversedButton;
    public View copyConvertedButton;
    public View copyConvertedReversedButton;
    public View shareReversedButton;
    public View shareConvertedButton;
    public View shareConvertedReversedButton;
    public View clearButton;
    public View input;
    public View afterCipher;
    public View reversedText;
    public View convertedText;
    public View convertedReversedText;

    public CipherBinding(int kind) {
        this.kind = kind;
    }
}
