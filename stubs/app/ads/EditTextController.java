// Stand-in for material internals (the controller of a text field's end icon), which the library
// keeps package-private.
package app.ads;

import android.widget.EditText;

public final class EditTextController {
    public final EditText editText;

    public EditTextController(EditText editText) {
        this.editText = editText;
    }
}
