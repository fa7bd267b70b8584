// Stand-in for androidx core internals (the font request callback of the font loader), which the
// library keeps under another shape.
package fonts;

import android.graphics.Typeface;

public interface FontLoadCallback {
    void onFontLoaded(Typeface typeface);
}
