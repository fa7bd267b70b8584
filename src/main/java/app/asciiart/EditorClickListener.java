/*
 * Click listener tied to a FontPreviewFragment: action 0 hides the soft keyboard for the
 * fragment's EditText, and any other action deletes the last character of that field. Deletion
 * steps back one code point, so a surrogate pair is removed whole, and an empty field is left
 * unchanged. Both paths read the field when the click happens, so it must be set by then.
 */
package app.asciiart;

import android.view.View;
import android.widget.EditText;

import app.input.SoftInputController;
import kotlin.jvm.internal.Intrinsics;

public final class EditorClickListener implements View.OnClickListener {
  public final int action;
   public final FontPreviewFragment fragment;

   public EditorClickListener(FontPreviewFragment fragment, int action) {
    this.action = action;
    this.fragment = fragment;
   }

   public final void onClick(View v) {
      switch (action) {
         case 0:
            FontPreviewFragment owner = fragment;
            // A new controller is built on each click; requireActivity throws
            // IllegalStateException if the fragment is no longer attached.
            SoftInputController controller = new SoftInputController(owner.requireActivity());
            EditText editText = owner.editText;
            if (editText != null) {
               controller.hideKeyboard(editText);
               return;
            } else {
               Intrinsics.throwUninitializedPropertyAccessException("editText");
               throw null;
            }
         default:
            owner = fragment;
            editText = owner.editText;
            if (editText != null) {
               int length = editText.getText().length();
               // An empty field has nothing to delete.
               if (length > 0) {
                  editText = owner.editText;
                  if (editText != null) {
                     // Example: for "ab" followed by an emoji, length is 4, and stepping back one
                     // code point gives 2, so delete(2, 4) removes both chars of the pair and
                     // leaves "ab".
                     editText.getText().delete(Character.offsetByCodePoints(editText.getText(), length, -1), length);
                     return;
                  }

                  Intrinsics.throwUninitializedPropertyAccessException("editText");
                  throw null;
               }

               return;
            } else {
               Intrinsics.throwUninitializedPropertyAccessException("editText");
               throw null;
            }
      }

   }
}
