package app.stylish;

import androidx.recyclerview.widget.RecyclerView;

import android.text.Editable;
import android.text.TextWatcher;

import app.asciiart.AppState;
import app.emoticon.adapter.EmoticonListAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class StylishTextWatcher implements TextWatcher {
    @Override
    public final void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "editable");
        // Each edit ends with the preview text set to the digit string, overwriting the text
        // stored in onTextChanged.
        AppState.previewText = "0123456789";
        RecyclerView.Adapter h2 = AppState.previewAdapter;
        if (h2 != null) {
            h2.notifyDataSetChanged();
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
        // Empty input is stored as a single space.
        if (charSequence.length() == 0) {
            AppState.previewText = " ";
            EmoticonListAdapter emoticonListAdapter = AppState.previewAdapter;
            if (emoticonListAdapter != null) {
                // The adapter gets the same text as the shared preview state before it is told to
                // refresh.
                emoticonListAdapter.owner = " ";
                emoticonListAdapter.notifyDataSetChanged();
            }
            RecyclerView.Adapter h2 = AppState.previewAdapter;
            if (h2 != null) {
                h2.notifyDataSetChanged();
                return;
            }
            return;
        }
        // Non-empty input is copied in full into the preview state and the adapter.
        if (charSequence.length() > 0) {
            String string = charSequence.toString();
            Intrinsics.checkNotNullParameter(string, "<set-?>");
            AppState.previewText = string;
            EmoticonListAdapter emoticonListAdapter2 = AppState.previewAdapter;
            if (emoticonListAdapter2 != null) {
                emoticonListAdapter2.owner = string;
                emoticonListAdapter2.notifyDataSetChanged();
            }
        }
    }
}
