package app.media.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.click.ClickHandler;
import app.model.FontItem;
import app.stylish.CharTables;
import app.stylish.SeparatorTransform;

import com.pelvavex.statusdownloader.photo.video.R;

import java.util.ArrayList;

/**
 * The decoration font list: row i shows its FontItem's name and preview text in decoration i,
 * which puts the i-th mark of CharTables after each letter. A tap hands the decorated text on.
 */
public final class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontHolder> {
    /**
     * A raw list: every element must be a FontItem, or the cast in onBindViewHolder throws.
     */
    public final ArrayList items;
    public final Activity activity;
    // Told of a font picked through DialogActionClickListener kind 1.
    public Object listener;

    public FontAdapter(ArrayList items, Activity activity) {
        this.items = items;
        this.activity = activity;
    }

    public static final class FontHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView preview;

        public FontHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.fontName);
            preview = itemView.findViewById(R.id.fontPreview);
        }
    }

    /** The text in decoration position: marks above, then below, then the others. */
    public static String decorate(String text, int position) {
        // Positions run through first, then second, then third. If first held 3 marks and second
        // 2, position 4 would use second[1] and position 5 third[0]. A position past all three
        // tables throws.
        int above = CharTables.first.length;
        int below = CharTables.second.length;
        char mark = position < above ? CharTables.first[position]
                : position < above + below ? CharTables.second[position - above]
                : CharTables.third[position - above - below];
        SeparatorTransform decoration = new SeparatorTransform(1);
        decoration.separator = String.valueOf(mark);
        return decoration.apply(text);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public FontHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FontHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_font, parent, false));
    }

    @Override
    public void onBindViewHolder(FontHolder holder, int position) {
        // Each bind decorates anew, so the row count must not pass the total number of marks.
        FontItem item = (FontItem) items.get(position);
        String decorated = decorate(item.previewText, position);
        holder.name.setText(item.name);
        holder.preview.setText(decorated);
        // The click carries the same decorated string the preview shows, so a tap hands on what
        // was seen.
        holder.itemView.setOnClickListener(new ClickHandler(this, 10, decorated));
    }
}
