/*
 * Binds one text row per item, reading a label and a text from it by kind. An empty label hides
 * the label view. The copy button puts the text on the clipboard and shows a toast. The share
 * button sends the text through a chooser. Both buttons use the activity given at construction.
 */
package adapters;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.statusdownloader.photo.video.R;

import app.repeater.model.RepeatedLetterRow;
import entries.TextEntry;

import java.util.ArrayList;

/**
 * Text rows with copy and share buttons. The kind tells what the items are: 0 and 3 hold
 * RepeatedLetterRow (ASCII emoticons, repeated letters), 1 TextEntry (crazy text, name maker),
 * 2 plain strings (emoji translator).
 */
public final class RepeatedLetterAdapter extends RecyclerView.Adapter<RepeatedLetterAdapter.RowHolder> {
    /**
     * Null when built with the kind-only constructor, until it is assigned.
     */
    public ArrayList items;
    public Activity activity;
    public final int kind;

    public RepeatedLetterAdapter(int kind) {
        this.kind = kind;
    }

    public RepeatedLetterAdapter(ArrayList items, Activity activity, int kind) {
        this.items = items;
        this.activity = activity;
        this.kind = kind;
    }

    public static final class RowHolder extends RecyclerView.ViewHolder {
        public final TextView label;
        public final TextView text;
        public final View copy;
        public final View share;

        public RowHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.repeaterRowLabel);
            text = itemView.findViewById(R.id.repeaterRowText);
            copy = itemView.findViewById(R.id.repeaterRowCopy);
            share = itemView.findViewById(R.id.repeaterRowShare);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the kind-only constructor yields no rows instead of
        // throwing.
        return items == null ? 0 : items.size();
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_repeated_letter, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        Object item = items.get(position);
        String label;
        String text;
        // Only 1 and 2 are matched, so kinds 0, 3 and any other value fall to the
        // RepeatedLetterRow cast. For example, kind 2 with the item "hello" gives label "" and
        // text "hello".
        switch (kind) {
            case 1:
                label = ((TextEntry) item).label;
                text = ((TextEntry) item).text;
                break;
            case 2:
                label = "";
                text = (String) item;
                break;
            default:
                label = ((RepeatedLetterRow) item).label;
                text = ((RepeatedLetterRow) item).text;
                break;
        }
        holder.label.setText(label);
        // Kind 2 always sets an empty label, so its rows never show the label view.
        holder.label.setVisibility(label.isEmpty() ? View.GONE : View.VISIBLE);
        holder.text.setText(text);
        // The lambda captures this bind's text, so a recycled holder copies the text it currently
        // shows.
        holder.copy.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            // "Copied Text" is only the clip's label. The pasted content is text.
            clipboard.setPrimaryClip(ClipData.newPlainText("Copied Text", text));
            Toast.makeText(activity, "Copied to ClipBoard", Toast.LENGTH_SHORT).show();
        });
        holder.share.setOnClickListener(v -> {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, text);
            // Wrapping the ACTION_SEND intent in a chooser makes the user pick a target app on
            // every share.
            activity.startActivity(Intent.createChooser(sharingIntent, "Share Using:"));
        });
    }
}
