/*
 * Text watcher whose real work happens in onTextChanged; the before and after callbacks only check
 * their argument for action 0. For action 0 it reads the fragment's EditText, writes that text, or
 * a fallback when empty, into each FontItem and refreshes the FontAdapter. For other actions it
 * fills a CipherBinding's views with the reversed input, its CipherFragment conversion, and that
 * conversion reversed.
 */
package app.asciiart;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import app.media.adapter.FontAdapter;
import app.model.FontItem;
import binding.CipherBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Action 0 pushes the typed text into every font row's preview; any other action fills a
 * CipherBinding's reversed and converted views. The type of extra depends on the action.
 */
public final class PreviewTextWatcher implements TextWatcher {
  /**
   * Picks which branch onTextChanged takes and how target and extra are cast.
   */
  public final int action;
   public final Object target;
   public final Object extra;

   public PreviewTextWatcher(Object target, int action, Object extra) {
    this.action = action;
    this.target = target;
    this.extra = extra;
   }

   public final void afterTextChanged(Editable s) {
    if (this.action == 0) {
      Intrinsics.checkNotNullParameter(s, "s");
    }
   }

   public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    if (this.action == 0) {
      Intrinsics.checkNotNullParameter(s, "s");
    }
   }

   public final void onTextChanged(CharSequence s, int start, int before, int count) {
      switch (this.action) {
         case 0:
            Intrinsics.checkNotNullParameter(s, "s");
            FontPreviewFragment fragment = (FontPreviewFragment)this.target;
            TextView editText = fragment.editText;
            String text;
            if (editText != null) {
               // Reads the field itself rather than s, which give the same text while the watcher
               // is attached to that field.
               text = editText.getText().toString();
               String previewText = text;
               // Example: clearing the field sets every preview to "Preview text", while typing
               // "hi" sets every preview to "hi".
               if (text.length() == 0) {
                  previewText = "Preview text";
               }

               int size = fragment.fonts.size();

               // notifyDataSetChanged sits inside the loop, so it runs once per item, 99 times for
               // the full font list.
               for(int i = 0; i < size; ++i) {
                  FontItem item = (FontItem)fragment.fonts.get(i);
                  // Throws NullPointerException if the list holds a null item.
                  item.getClass();
                  item.previewText = previewText;
                  ((FontAdapter)this.extra).notifyDataSetChanged();
               }

               return;
            }

            Intrinsics.throwUninitializedPropertyAccessException("editText");
            throw null;
         default:
            CipherBinding binding = (CipherBinding)this.target;
            TextView reversedView = (TextView) binding.reversedText;
            EditText inputField = (EditText) binding.input;
            // Example: input "abc" shows "cba".
            reversedView.setText((new StringBuilder(inputField.getText().toString())).reverse().toString());
            CipherFragment transformer = (CipherFragment) this.extra;
            TextView convertedView = (TextView) binding.convertedText;
            // convertText is called statically and takes the CipherFragment instance as its first
            // argument.
            convertedView.setText(CipherFragment.convertText(transformer, inputField.getText().toString()));
            TextView convertedReversedView = (TextView) binding.convertedReversedText;
            // The conversion is computed again from the current input, then reversed for the last
            // view.
            String converted = CipherFragment.convertText(transformer, inputField.getText().toString());
            convertedReversedView.setText((new StringBuilder(converted)).reverse().toString());
      }

   }

   private final void notifyAfterChange(Editable s) {
   }

   private final void notifyBeforeChange(int start, int count, int after, CharSequence s) {
   }
}
