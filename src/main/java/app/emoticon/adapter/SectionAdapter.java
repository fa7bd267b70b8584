/*
 * Backs a RecyclerView with a list of Strings shown in one of two ways, chosen by the
 * constructor's mode. Mode 0 gives numbered rows from item_numbered_row with one clickable view,
 * and any other value gives style rows from item_style_row with two buttons and a clickable row.
 * items always starts empty and only grows through the public field, since nothing here adds to
 * it. context serves both inflation and CopyHandler. getItemCount, onCreateViewHolder and
 * onBindViewHolder switch on the same mode, so each bind casts to the holder class its create step
 * built.
 */
package app.emoticon.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import app.click.ClickHandler;

import K2.NumberedRowBinding;

import stylish.ActionClickListener;
import app.stylish.CopyHandler;
import com.pelvavex.statusdownloader.photo.video.R;

public final class SectionAdapter extends RecyclerView.Adapter {

    /* Selects which list layout this adapter serves. */
    public final int mode;

    public final Context context;

    /**
     * Starts empty in every mode. Entries must be non-null Strings, because binding casts and
     * null-checks each one.
     */
    public final ArrayList items;

    /**
     * Both branches store the same fields and differ only in the parameter label that
     * checkNotNullParameter reports: "activity" for mode 1 and "context" otherwise. Every mode
     * other than 0 behaves like mode 1 in the other methods.
     */
    public SectionAdapter(Context context, int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                Intrinsics.checkNotNullParameter(context, "activity");
                this.context = context;
                this.items = new ArrayList();
                break;
            default:
                Intrinsics.checkNotNullParameter(context, "context");
                this.context = context;
                this.items = new ArrayList();
                break;
        }
    }

    @Override
    public final int getItemCount() {
        // Both branches return the list size, so the count never depends on mode.
        switch (this.mode) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.mode) {
            case 0: {
                // Binds the entry's text and its number, position + 1, and sends the text to
                // ClickHandler when binding.firstView is tapped.
                LinearItemHolder linearItemHolder = (LinearItemHolder) holder;
                ArrayList list = this.items;
                Object item = list.get(position);
                // A null entry throws here before any view is touched.
                Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                String text = (String) item;
                NumberedRowBinding binding = linearItemHolder.binding;
                ((TextView) binding.text).setText((CharSequence) list.get(position));
                ((TextView) binding.number).setText(String.valueOf(position + 1));
                ((ImageView) binding.firstView).setOnClickListener(new ClickHandler(this, 12, text));
                return;
            }
            default: {
                StyleItemHolder styleItemHolder = (StyleItemHolder) holder;
                Object item = this.items.get(position);
                Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                String text = (String) item;
                s7.StyledTextRowBinding binding = styleItemHolder.binding;
                binding.text.setText(text);
                // setSelected(true) marks the text view selected, which TextView needs for marquee
                // scrolling when its layout asks for it.
                binding.text.setSelected(true);
                binding.number.setText(String.valueOf(position + 1));
                // A new CopyHandler is made per bind and shared by both buttons. The buttons
                // differ only in the action code handed to ActionClickListener.
                CopyHandler copyHandler = new CopyHandler(this.context, 0);
                binding.firstButton.setOnClickListener(new ActionClickListener(copyHandler, text, 8));
                binding.secondButton.setOnClickListener(new ActionClickListener(copyHandler, text, 9));
                binding.row.setOnClickListener(new ClickHandler(this, 13, text));
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, and mode alone picks the layout. Inflation uses the stored context
        // rather than parent's, without attaching to parent.
        switch (this.mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(parent, "parent");
                View view = LayoutInflater.from(this.context).inflate(R.layout.item_numbered_row, parent, false);
                // missingId is advanced before each findViewById, so the thrown message names the
                // first required child not found.
                int missingId = R.id.copyButton;
                ImageView copyButton = view.findViewById(R.id.copyButton);
                if (copyButton != null) {
                    missingId = R.id.rowDivider;
                    View rowDivider = view.findViewById(R.id.rowDivider);
                    if (rowDivider != null) {
                        missingId = R.id.lineNumber;
                        TextView lineNumber = view.findViewById(R.id.lineNumber);
                        if (lineNumber != null) {
                            missingId = R.id.rowText;
                            TextView rowText = view.findViewById(R.id.rowText);
                            if (rowText != null) {
                                // The root is cast to LinearLayout, so a different root type
                                // throws ClassCastException.
                                return new LinearItemHolder(new NumberedRowBinding((LinearLayout) view, copyButton, rowDivider, lineNumber, rowText, 23));
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            default: {
                Intrinsics.checkNotNullParameter(parent, "parent");
                View view = LayoutInflater.from(this.context).inflate(R.layout.item_style_row, parent, false);
                int missingId = R.id.copyButton;
                ImageView copyButton = view.findViewById(R.id.copyButton);
                if (copyButton != null) {
                    missingId = R.id.shareButton;
                    ImageView shareButton = view.findViewById(R.id.shareButton);
                    if (shareButton != null) {
                        missingId = R.id.styleText;
                        TextView styleText = view.findViewById(R.id.styleText);
                        if (styleText != null) {
                            missingId = R.id.rowDivider;
                            View rowDivider = view.findViewById(R.id.rowDivider);
                            if (rowDivider != null) {
                                LinearLayout root = (LinearLayout) view;
                                missingId = R.id.rowNumber;
                                TextView rowNumber = view.findViewById(R.id.rowNumber);
                                if (rowNumber != null) {
                                    // The root LinearLayout is passed twice to the binding, as in
                                    // the other style-row layouts.
                                    return new StyleItemHolder(new s7.StyledTextRowBinding(root, copyButton, rowDivider, root, shareButton, styleText, rowNumber));
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
        }
    }
}
