// Stand-in for material internals (a bottom sheet's layout refresh), which the library keeps
// package-private.
package app.sheets;

import android.view.View;

public final class BottomSheetHelper {
    public final View sheet;

    public BottomSheetHelper(View sheet) {
        this.sheet = sheet;
    }

    public static void refresh(BottomSheetHelper helper) {
        helper.sheet.requestLayout();
    }
}
