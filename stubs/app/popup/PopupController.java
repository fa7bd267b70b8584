// Stand-in for material internals (the dropdown end icon of an exposed dropdown menu), which the
// library keeps package-private.
package app.popup;

import android.view.View;
import android.widget.AutoCompleteTextView;

public final class PopupController {
    public final AutoCompleteTextView textView;
    public final View endIcon;
    public boolean popupShown;

    public PopupController(AutoCompleteTextView textView, View endIcon) {
        this.textView = textView;
        this.endIcon = endIcon;
    }

    // The end icon shows whether the dropdown is open.
    public void setPopupShown(boolean shown) {
        endIcon.setActivated(shown);
    }
}
