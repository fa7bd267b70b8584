/*
 * One long-click listener class shared by many screens: the action code picks the owner type that
 * target is cast to and the EditText field on it to empty. Each numbered case throws an
 * uninitialized-property exception naming the field if that field is still null. Emptying the
 * field's Editable in place lets any text watchers on the field react, such as the font previews
 * resetting.
 */
package app.asciiart;

import android.view.View;
import android.widget.EditText;

import binding.CipherBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ClearTextLongClickListener implements View.OnLongClickListener {
  /**
   * Codes 0 to 7 map in order to FontPreviewFragment, InputEditFragment, ActionModeHolder,
   * EditorFragment, PlayerController, StyleListFragment, SymbolPickerFragment and
   * RepeatTextFragment.
   */
  public final int action;
   /**
    * Must be an instance of the type matching the action code, or the cast in onLongClick throws
    * ClassCastException.
    */
   public final Object target;

   public ClearTextLongClickListener(int action, Object target) {
    this.action = action;
    this.target = target;
   }

   public final boolean onLongClick(View view) {
      switch (action) {
         case 0: {
            EditText editText = ((FontPreviewFragment) target).editText;
            if (editText == null) {
               // The helper always throws; the following throw null only ends the branch for the
               // compiler.
               Intrinsics.throwUninitializedPropertyAccessException("editText");
               throw null;
            }
            // clear() empties the existing Editable instead of replacing it, so watchers attached
            // to the field are notified of the change.
            editText.getText().clear();
            break;
         }
         case 1: {
            EditText editText = ((InputEditFragment) target).inputEditText;
            if (editText == null) {
               Intrinsics.throwUninitializedPropertyAccessException("inputEditText");
               throw null;
            }
            editText.getText().clear();
            break;
         }
         case 2: {
            EditText editText = ((ActionModeHolder) target).editText;
            if (editText == null) {
               Intrinsics.throwUninitializedPropertyAccessException("editText");
               throw null;
            }
            editText.getText().clear();
            break;
         }
         case 3: {
            EditText editText = ((EditorFragment) target).editText;
            if (editText == null) {
               Intrinsics.throwUninitializedPropertyAccessException("editText");
               throw null;
            }
            editText.getText().clear();
            break;
         }
         case 4: {
            EditText editText = ((PlayerController) target).testTextField;
            if (editText == null) {
               Intrinsics.throwUninitializedPropertyAccessException("testTextField");
               throw null;
            }
            editText.getText().clear();
            break;
         }
         case 5: {
            EditText editText = ((StyleListFragment) target).inputText;
            if (editText == null) {
               Intrinsics.throwUninitializedPropertyAccessException("inputText");
               throw null;
            }
            editText.getText().clear();
            break;
         }
         case 6: {
            EditText editText = ((SymbolPickerFragment) target).editText;
            if (editText == null) {
               Intrinsics.throwUninitializedPropertyAccessException("editText");
               throw null;
            }
            editText.getText().clear();
            break;
         }
         case 7: {
            // This field is named inputField, unlike the editText fields of the other owners.
            EditText editText = ((RepeatTextFragment) target).inputField;
            if (editText == null) {
               Intrinsics.throwUninitializedPropertyAccessException("input");
               throw null;
            }
            editText.getText().clear();
            break;
         }
         // Any code above 7 treats target as a CipherBinding, so an unexpected code with another
         // owner fails at this cast.
         default:
            ((EditText) ((CipherBinding) target).input).getText().clear();
      }

      // Returning false leaves the long press unconsumed, so the view may still deliver its click
      // when the press ends.
      return false;
   }
}
