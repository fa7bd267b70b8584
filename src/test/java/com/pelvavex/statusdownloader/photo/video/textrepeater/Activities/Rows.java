package com.pelvavex.statusdownloader.photo.video.textrepeater.Activities;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import adapters.RepeatedLetterAdapter;

import java.util.ArrayList;
import java.util.List;

/** Reads the rows of a repeater list through its adapter, as the list shows them. */
final class Rows {
    private Rows() {
    }

    /**
     * Binds a new holder through the adapter rather than reading the list's child views, so a
     * position can be read whether or not the list has laid it out.
     */
    static RepeatedLetterAdapter.RowHolder row(RecyclerView list, int position) {
        RepeatedLetterAdapter adapter = (RepeatedLetterAdapter) list.getAdapter();
        RepeatedLetterAdapter.RowHolder holder = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    /** Each row as "label: text" (just the text when it has no label). */
    static List<String> of(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RepeatedLetterAdapter.RowHolder holder = row(list, i);
            String label = holder.label.getText().toString();
            rows.add((label.isEmpty() ? "" : label + ": ") + holder.text.getText());
        }
        return rows;
    }

    /**
     * Idles the main looper so work posted by the field's listeners has run before the caller
     * asserts.
     */
    static void type(EditText field, String text) {
        field.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
