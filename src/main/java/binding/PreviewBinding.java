package binding;

import android.view.View;

/**
 * View binding of the cipher screen: its seven buttons (three copy, three share, clear), the input
 * and the three previews (thirdText the reversed input, secondText the converted text, firstText
 * the converted text reversed).
 */
public final class PreviewBinding {
    public final int kind;
    public View firstButton;
    public View secondButton;
    public View thirdButton;
    public View fourthButton;
    public View fifthButton;
    public View sixthButton;
    public View seventhButton;
    public View input;
    public View extraView;
    public View thirdText;
    public View secondText;
    public View firstText;

    public PreviewBinding(int kind) {
        this.kind = kind;
    }
}
