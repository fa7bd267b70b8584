/*
 * Font preview screen: it builds a list of 99 FontItems named "Decoration 1" to "Decoration 99",
 * shows them in a vertical RecyclerView through a FontAdapter, and wires an EditText whose text
 * PreviewTextWatcher copies into every item's preview. The symbol icon hides the keyboard, while
 * the close icon deletes the last character on a tap and clears the field on a long press. All
 * views are looked up in onCreateView before listeners are attached, and the listeners keep this
 * fragment and read its fields when events arrive.
 */
package app.asciiart;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;
import app.media.adapter.FontAdapter;
import app.model.FontItem;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class FontPreviewFragment extends Fragment {
   public ImageView close;
   public EditText editText;
   /**
    * The same list object is passed to FontAdapter and is read and changed by PreviewTextWatcher.
    */
   public final ArrayList fonts = new ArrayList();
   public RecyclerView fontsRV;
   public ImageView symbol;

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      View view = inflater.inflate(R.layout.fragment_font_preview, container, false);
      this.close = view.findViewById(R.id.iv_close_keyboard_dialog);
      this.symbol = view.findViewById(R.id.iv_symbol_text_color);
      ArrayList items = this.fonts;
      // The list is a field that outlives the view, so without clearing, each new onCreateView
      // would append another 99 items.
      items.clear();
      int index = 1;

      // Runs for index 1 to 99, giving 99 items.
      while(index < 100) {
         String fontName = "Decoration " + index;
         Intrinsics.checkNotNullParameter(fontName, "fontName");
         FontItem item = new FontItem();
         item.name = fontName;
         item.previewText = "Preview Text";
         items.add(item);
         ++index;
      }

      this.fontsRV = view.findViewById(R.id.rv_fonts1);
      // requireActivity throws if the fragment is not attached.
      FontAdapter adapter = new FontAdapter(items, this.requireActivity());
      RecyclerView recyclerView = this.fontsRV;
      if (recyclerView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("fontsRV");
         throw null;
      } else {
         // A vertical list, one row per font.
         recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
         recyclerView = this.fontsRV;
         if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fontsRV");
            throw null;
         } else {
            recyclerView.setAdapter(adapter);
            // Must be set before the listeners below first fire, since each of them reads editText
            // when it runs.
            this.editText = view.findViewById(R.id.et_test_keyboard_dialog);
            View button = this.symbol;
            if (button == null) {
               Intrinsics.throwUninitializedPropertyAccessException("symbol");
               throw null;
            } else {
               button.setOnClickListener(new EditorClickListener(this, 0));
               EditText input = this.editText;
               if (input == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("editText");
                  throw null;
               } else {
                  // Action 0 makes the watcher update every font preview and then notify this
                  // adapter.
                  input.addTextChangedListener(new PreviewTextWatcher(this, 0, adapter));
                  button = this.close;
                  if (button == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("close");
                     throw null;
                  } else {
                     button.setOnClickListener(new EditorClickListener(this, 1));
                     button = this.close;
                     if (button == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("close");
                        throw null;
                     } else {
                        // Code 0 tells the shared listener to clear this fragment's editText.
                        button.setOnLongClickListener(new ClearTextLongClickListener(0, this));
                        return view;
                     }
                  }
               }
            }
         }
      }
   }

   @Override
   public void onAttach(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      super.onAttach(context);
      // The cast requires the host context to be an Activity, otherwise attaching throws
      // ClassCastException.
      Activity activity = (Activity)context;
   }
}
