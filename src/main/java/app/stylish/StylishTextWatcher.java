/*
 * Keeps a shared preview string and the shared preview adapter in StyleListFragment in step with
 * the text the user types. Android calls onTextChanged and then afterTextChanged for each edit, so
 * both run on every change. onTextChanged copies the typed text into StyleListFragment.previewText
 * and the adapter's owner field, or a single space when the field is empty, then refreshes the
 * list. afterTextChanged then sets previewText to a fixed digit string and refreshes again.
 */
package app.stylish;

import androidx.recyclerview.widget.RecyclerView;

import android.text.Editable;
import android.text.TextWatcher;

import app.asciiart.StyleListFragment;
import app.emoticon.adapter.EmoticonListAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class StylishTextWatcher implements TextWatcher {
    @Override
    public final void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "editable");
        StyleListFragment.previewText = "0123456789";
        // The adapter may not exist yet, so every access is null-checked.
        RecyclerView.Adapter adapter = StyleListFragment.previewAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
        if (charSequence.length() == 0) {
            // An empty field is shown as a single space rather than an empty string.
            StyleListFragment.previewText = " ";
            EmoticonListAdapter emoticonListAdapter = StyleListFragment.previewAdapter;
            if (emoticonListAdapter != null) {
                emoticonListAdapter.owner = " ";
                emoticonListAdapter.notifyDataSetChanged();
            }
            // The same static adapter is read again and notified a second time on this path.
            RecyclerView.Adapter adapter = StyleListFragment.previewAdapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
                return;
            }
            return;
        }
        if (charSequence.length() > 0) {
            String text = charSequence.toString();
            Intrinsics.checkNotNullParameter(text, "<set-?>");
            // Only non-empty text reaches here, and the list is refreshed once through the
            // adapter.
            StyleListFragment.previewText = text;
            EmoticonListAdapter emoticonListAdapter = StyleListFragment.previewAdapter;
            if (emoticonListAdapter != null) {
                emoticonListAdapter.owner = text;
                emoticonListAdapter.notifyDataSetChanged();
            }
        }
    }
}
