/*
 * Serves one of five RecyclerView row kinds, fixed by the constructor through mode: emoticon rows
 * with a favourite heart (0), favourite rows with a heart (1), font-styled previews of one input
 * string (2), plain text rows with a per-position click (3) and numbered text rows (4). The three
 * Object fields change meaning with mode. getItemCount, onCreateViewHolder and onBindViewHolder
 * each switch on the same value, so a mode's count source, holder class and binding casts must
 * agree. RecyclerView asks for the count, creates holders, then binds each visible position, and
 * each bind wires click listeners with that row's text.
 */
package app.emoticon.adapter;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.pelvavex.statusdownloader.photo.video.stylishtext.activities.EmoticonsActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import K2.NumberedRowBinding;

import callbacks.SelectionCallback;

import app.click.ClickHandler;

import k0.TextRowBinding;

import listeners.PositionClickListener;

import com.pelvavex.statusdownloader.photo.video.stylishtext.model.EmotiModel;

import q.FavouriteEmoticonRowBinding;

import prefs.EmotiLoader;

import stylish.ActionClickListener;
import app.stylish.CopyHandler;
import stylish.FontStyles;
import com.pelvavex.statusdownloader.photo.video.R;

public final class EmoticonListAdapter extends RecyclerView.Adapter {

    /* Selects which list layout and data this adapter serves. */
    public final int mode;

    /**
     * In modes 0, 1, 3 and 4 this is the backing list: EmotiModel entries in modes 0 and 1,
     * CharSequences in mode 3 and Strings in mode 4. In mode 2 it must instead hold the Context
     * handed to CopyHandler.
     */
    public Object items;

    /**
     * Set to a Context in modes 0, 1, 3 and 4, and mode 0 casts it to EmoticonsActivity. In mode 2
     * it must be the input String that every row restyles.
     */
    public Object owner;

    /**
     * Holds an EmotiLoader in modes 0 and 1 and a SelectionCallback in mode 3, and is unset in
     * mode 4. In mode 2 it must be the String[] whose length is the row count.
     */
    public Object helper;

    /**
     * Mode 2 leaves items, owner and helper null, so all three must be assigned before
     * RecyclerView first asks for the count or binds a row. Otherwise the length reads on helper
     * and owner fail on null.
     */
    public EmoticonListAdapter() {
        this.mode = 2;
    }

    /**
     * Mode 4 starts with an empty list, so no rows show until Strings are added to items and
     * RecyclerView is told of the change. helper stays null because this mode never reads it.
     */
    public EmoticonListAdapter(Context context) {
        this.mode = 4;
        this.owner = context;
        this.items = new ArrayList();
    }

    /* Maps characters from '0' onward to the matching entries of the style set. */
    public static String styleText(char[] chars, String[] styles) {
        StringBuilder sb = new StringBuilder();
        for (char ch : chars) {
            // Each char is turned into an index into styles, so '0' maps to styles[0], '1' to
            // styles[1], and so on; chars below '0' or past the end of styles, such as spaces,
            // are kept as they are.
            int index = ch - '0';
            if (index >= 0 && index < styles.length) {
                sb.append(styles[index]);
            } else {
                sb.append(ch);
            }
        }
        String string = sb.toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        return string;
    }

    @Override
    public final int getItemCount() {
        // Row count comes from the same field that onBindViewHolder reads, so each mode's count and binding stay
        // in step.
        switch (this.mode) {
            case 0:
                return ((ArrayList) this.items).size();
            case 1:
                return ((ArrayList) this.items).size();
            // Mode 2 counts helper's String[] rather than items. Each position below that length
            // must therefore also be a valid index into FontStyles.styleSets, which the bind step
            // reads by position.
            case 2:
                return ((String[]) this.helper).length;
            case 3:
                return ((ArrayList) this.items).size();
            default:
                return ((ArrayList) this.items).size();
        }
    }

    /**
     * Each branch casts holder to the class onCreateViewHolder built for the same mode. Every
     * numbered row shows position + 1, so the first row reads 1.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.mode) {
            case 0: {
                EmoticonItemHolder emoticonItemHolder = (EmoticonItemHolder) holder;
                // The EmotiModel's text feeds the text view and the copy, share and card click
                // handlers.
                EmotiModel model = (EmotiModel) ((ArrayList) this.items).get(position);
                String text = model.text;
                l3.EmoticonRowBinding binding = emoticonItemHolder.binding;
                ((TextView) binding.text).setText(text);
                ((TextView) binding.text).setSelected(true);
                ((TextView) binding.number).setText(String.valueOf(position + 1));
                EmoticonsActivity activity = (EmoticonsActivity) this.owner;
                // One CopyHandler serves both the copy and share listeners of this row. The two
                // listeners differ only in the code passed to ActionClickListener.
                CopyHandler copyHandler = new CopyHandler(activity, 0);
                ((ImageButton) binding.copyButton).setOnClickListener(new ActionClickListener(copyHandler, text, 4));
                ((ImageButton) binding.shareButton).setOnClickListener(new ActionClickListener(copyHandler, text, 5));
                ((CardView) binding.card).setOnClickListener(new ClickHandler(this, 11, text));
                EmotiLoader emotiLoader = (EmotiLoader) this.helper;
                // getClass only forces a NullPointerException when helper is null. loadFavorites
                // is called statically and does not use the instance.
                emotiLoader.getClass();
                // Favourites are reloaded on every bind, so the heart reflects what is stored at
                // bind time. A null result is handled like no match, and the heart shows grey.
                ArrayList favorites = EmotiLoader.loadFavorites(activity);
                ImageButton favButton = (ImageButton) binding.favouriteButton;
                if (favorites == null) {
                    favButton.setImageResource(R.drawable.heart_grey);
                    favButton.setTag("grey");
                } else {
                    // Linear search using EmotiModel.equals: the first match turns the heart red
                    // and stops, and reaching the end without a match falls through to grey. The
                    // tag string mirrors the drawable, so the heart's state can be read back from
                    // the view.
                    Iterator it = favorites.iterator();
                    Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
                    while (true) {
                        if (!it.hasNext()) {
                            favButton.setImageResource(R.drawable.heart_grey);
                            favButton.setTag("grey");
                            break;
                        } else {
                            Object next = it.next();
                            Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                            if (((EmotiModel) next).equals(model)) {
                                favButton.setImageResource(R.drawable.heart_red);
                                favButton.setTag("red");
                                break;
                            }
                        }
                    }
                }
                // The listener receives the holder, this adapter and the position. The trailing 1
                // here, against 2 in mode 1, is the only argument that differs between the two
                // heart listeners.
                favButton.setOnClickListener(new PositionClickListener(emoticonItemHolder, this, position, 1));
                return;
            }
            case 1: {
                // Uses the same heart logic as mode 0, but owner is used as a plain Context rather
                // than an EmoticonsActivity. The card itself gets no click listener in this mode.
                FavouriteItemHolder favouriteItemHolder = (FavouriteItemHolder) holder;
                Context context = (Context) this.owner;
                CopyHandler copyHandler = new CopyHandler(context, 0);
                EmotiModel model = (EmotiModel) ((ArrayList) this.items).get(position);
                String text = model.text;
                FavouriteEmoticonRowBinding binding = favouriteItemHolder.binding;
                ((TextView) binding.text).setText(text);
                ((TextView) binding.text).setSelected(true);
                ((TextView) binding.number).setText(String.valueOf(position + 1));
                EmotiLoader emotiLoader = (EmotiLoader) this.helper;
                emotiLoader.getClass();
                ArrayList favorites = EmotiLoader.loadFavorites(context);
                ImageButton favButton = (ImageButton) binding.favouriteButton;
                if (favorites == null) {
                    favButton.setImageResource(R.drawable.heart_grey);
                    favButton.setTag("grey");
                } else {
                    Iterator it = favorites.iterator();
                    Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
                    while (true) {
                        if (!it.hasNext()) {
                            favButton.setImageResource(R.drawable.heart_grey);
                            favButton.setTag("grey");
                            break;
                        } else {
                            Object next = it.next();
                            Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                            if (((EmotiModel) next).equals(model)) {
                                favButton.setImageResource(R.drawable.heart_red);
                                favButton.setTag("red");
                                break;
                            }
                        }
                    }
                }
                favButton.setOnClickListener(new PositionClickListener(favouriteItemHolder, this, position, 2));
                ((ImageButton) binding.copyButton).setOnClickListener(new ActionClickListener(copyHandler, text, 6));
                ((ImageButton) binding.shareButton).setOnClickListener(new ActionClickListener(copyHandler, text, 7));
                return;
            }
            case 2: {
                // The number set here is overwritten by the single-space branch below.
                s7.StyledTextRowBinding binding = ((GridItemHolder) holder).binding;
                binding.number.setText(String.valueOf(position + 1));
                // items must be a Context in this mode, because it goes straight to CopyHandler.
                CopyHandler copyHandler = new CopyHandler((Context) this.items, 0);
                Object input = this.owner;
                // Intrinsics.areEqual is null-safe, but the calls that follow need owner to be a
                // non-null String. When the input is exactly one space, the row number is replaced
                // by this style's rendering of 0-9, and the text view is not set.
                if (Intrinsics.areEqual((String) input, " ")) {
                    char[] digits = "0123456789".toCharArray();
                    Intrinsics.checkNotNullExpressionValue(digits, "toCharArray(...)");
                    String[] styles = FontStyles.styleSets[position];
                    Intrinsics.checkNotNull(styles);
                    String styledDigits = styleText(digits, styles);
                    binding.number.setText(styledDigits);
                } else if (((String) input).length() > 0) {
                    char[] chars = ((String) input).toLowerCase(Locale.ROOT).toCharArray();
                    Intrinsics.checkNotNullExpressionValue(chars, "toCharArray(...)");
                    String[] styles = FontStyles.styleSets[position];
                    Intrinsics.checkNotNull(styles);
                    String styledInput = styleText(chars, styles);
                    binding.text.setText(styledInput);
                }
                // The styled string is rebuilt for the click handlers on every path, including the
                // single-space and empty cases. A lone space stays a space because ' ' lies below
                // '0'. For "Hi" this gives "hi", which maps 'h' to index 56 and 'i' to 57 of
                // styleSets[position].
                char[] lowerChars = ((String) input).toLowerCase(Locale.ROOT).toCharArray();
                Intrinsics.checkNotNullExpressionValue(lowerChars, "toCharArray(...)");
                // checkNotNull throws if the entry at position is null. position is bounded by
                // helper's length, not by the size of styleSets.
                String[] styleSet = FontStyles.styleSets[position];
                Intrinsics.checkNotNull(styleSet);
                String styledText = styleText(lowerChars, styleSet);
                binding.secondButton.setOnClickListener(new ActionClickListener(copyHandler, styledText, 10));
                binding.firstButton.setOnClickListener(new ActionClickListener(copyHandler, styledText, 11));
                binding.row.setOnClickListener(new ClickHandler(this, 14, styledText));
                return;
            }
            case 3: {
                // Entries must be CharSequences. The whole row is clickable, and its listener
                // receives the holder, this adapter and the position rather than the text.
                ContainerItemHolder containerItemHolder = (ContainerItemHolder) holder;
                ((TextView) containerItemHolder.binding.text).setText((CharSequence) ((ArrayList) this.items).get(position));
                containerItemHolder.itemView.setOnClickListener(new PositionClickListener(containerItemHolder, this, position, 3));
                return;
            }
            default: {
                // The entry is null-checked before binding, so a null entry throws instead of
                // showing an empty row. The click handler gets the holder's adapter, which
                // onCreateViewHolder set to this adapter.
                TextItemHolder textItemHolder = (TextItemHolder) holder;
                Object item = ((ArrayList) this.items).get(position);
                Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                String text = (String) item;
                NumberedRowBinding binding = textItemHolder.binding;
                ((TextView) binding.text).setText(text);
                ((TextView) binding.number).setText(String.valueOf(position + 1));
                ((LinearLayout) binding.secondView).setOnClickListener(new ClickHandler(textItemHolder.adapter, 15, text));
                return;
            }
        }
    }

    /**
     * viewType is never read: mode alone picks the layout, so every holder one adapter creates has
     * the same class. Apart from mode 3, each branch inflates without attaching to parent and then
     * looks up each child in turn.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(parent, "parent");
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_emoticon, parent, false);
                // missingId is updated before each lookup. When findViewById returns null, the
                // exception therefore names the first absent child in check order.
                int missingId = R.id.shareButton;
                ImageButton shareButton = view.findViewById(R.id.shareButton);
                if (shareButton != null) {
                    // The inflated root must be a CardView, and the same CardView is passed twice
                    // to the binding.
                    CardView cardView = (CardView) view;
                    missingId = R.id.copy;
                    ImageButton copyButton = view.findViewById(R.id.copy);
                    if (copyButton != null) {
                        missingId = R.id.emoticonText;
                        TextView emoticonText = view.findViewById(R.id.emoticonText);
                        if (emoticonText != null) {
                            missingId = R.id.favouriteButton;
                            ImageButton favouriteButton = view.findViewById(R.id.favouriteButton);
                            if (favouriteButton != null) {
                                missingId = R.id.rowDivider;
                                View rowDivider = view.findViewById(R.id.rowDivider);
                                if (rowDivider != null) {
                                    missingId = R.id.emoticonRow;
                                    // emoticonRow is only checked for presence and is not passed
                                    // to the binding.
                                    if (((LinearLayout) view.findViewById(R.id.emoticonRow)) != null) {
                                        missingId = R.id.emoticonNumber;
                                        TextView emoticonNumber = view.findViewById(R.id.emoticonNumber);
                                        if (emoticonNumber != null) {
                                            return new EmoticonItemHolder(new l3.EmoticonRowBinding(cardView, shareButton, cardView, copyButton, emoticonText, favouriteButton, rowDivider, emoticonNumber));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null. getResourceName turns the id into a
                // readable name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            case 1: {
                Intrinsics.checkNotNullParameter(parent, "parent");
                // Follows the same check chain as mode 0 on item_favourite_emoticon, but the share
                // button is looked up under R.id.share and is checked last.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_favourite_emoticon, parent, false);
                int missingId = R.id.copy;
                ImageButton copyButton = view.findViewById(R.id.copy);
                if (copyButton != null) {
                    missingId = R.id.emoticonText;
                    TextView emoticonText = view.findViewById(R.id.emoticonText);
                    if (emoticonText != null) {
                        missingId = R.id.favouriteButton;
                        ImageButton favouriteButton = view.findViewById(R.id.favouriteButton);
                        if (favouriteButton != null) {
                            missingId = R.id.rowDivider;
                            View rowDivider = view.findViewById(R.id.rowDivider);
                            if (rowDivider != null) {
                                missingId = R.id.emoticonRow;
                                if (((LinearLayout) view.findViewById(R.id.emoticonRow)) != null) {
                                    missingId = R.id.emoticonNumber;
                                    TextView emoticonNumber = view.findViewById(R.id.emoticonNumber);
                                    if (emoticonNumber != null) {
                                        CardView cardView = (CardView) view;
                                        missingId = R.id.share;
                                        ImageButton shareButton = view.findViewById(R.id.share);
                                        if (shareButton != null) {
                                            return new FavouriteItemHolder(new FavouriteEmoticonRowBinding(cardView, copyButton, emoticonText, favouriteButton, rowDivider, emoticonNumber, shareButton));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            case 2: {
                Intrinsics.checkNotNullParameter(parent, "parent");
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_style_list_row, parent, false);
                int missingId = R.id.styleShareButton;
                ImageView shareButton = view.findViewById(R.id.styleShareButton);
                if (shareButton != null) {
                    missingId = R.id.rowDivider;
                    View rowDivider = view.findViewById(R.id.rowDivider);
                    if (rowDivider != null) {
                        // The root must be a LinearLayout, and as in mode 0 it is passed twice to
                        // the binding.
                        LinearLayout root = (LinearLayout) view;
                        missingId = R.id.share;
                        ImageView copyButton = view.findViewById(R.id.share);
                        if (copyButton != null) {
                            missingId = R.id.styledText;
                            TextView styledText = view.findViewById(R.id.styledText);
                            if (styledText != null) {
                                missingId = R.id.rowNumber;
                                TextView rowNumber = view.findViewById(R.id.rowNumber);
                                if (rowNumber != null) {
                                    return new GridItemHolder(new s7.StyledTextRowBinding(root, shareButton, rowDivider, root, copyButton, styledText, rowNumber));
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            case 3: {
                Intrinsics.checkNotNullParameter(parent, "parent");
                // Mode 3 alone builds its binding through TextRowBinding.inflate, using an
                // inflater from owner rather than from parent's context.
                TextRowBinding binding = TextRowBinding.inflate(LayoutInflater.from((Context) this.owner), parent);
                return new ContainerItemHolder(binding);
            }
            default: {
                Intrinsics.checkNotNullParameter(parent, "parent");
                // Looks up rowDivider, rowNumber and rowText in that order. The root LinearLayout
                // is passed twice to the binding.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_styled_text, parent, false);
                int missingId = R.id.rowDivider;
                View rowDivider = view.findViewById(R.id.rowDivider);
                if (rowDivider != null) {
                    LinearLayout root = (LinearLayout) view;
                    missingId = R.id.rowNumber;
                    TextView rowNumber = view.findViewById(R.id.rowNumber);
                    if (rowNumber != null) {
                        missingId = R.id.rowText;
                        TextView rowText = view.findViewById(R.id.rowText);
                        if (rowText != null) {
                            // The holder keeps this adapter so that the bind step can hand it to
                            // the row's click handler.
                            return new TextItemHolder(this, new NumberedRowBinding(root, rowDivider, root, rowNumber, rowText, 24));
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
        }
    }

    /**
     * Emoticon list mode, each row with its heart; the list is kept by reference, not copied.
     */
    public EmoticonListAdapter(ArrayList emotiModels, EmoticonsActivity activity) {
        // mode 0 casts owner to EmoticonsActivity on every bind, so activity must be one, although
        // it is not null-checked. A fresh EmotiLoader goes into helper for the favourite lookups.
        this.mode = 0;
        Intrinsics.checkNotNullParameter(emotiModels, "emotiModels");
        this.items = emotiModels;
        this.owner = activity;
        this.helper = new EmotiLoader();
    }

    /**
     * Favourites list mode built on the saved favourite EmotiModel entries and an EmotiLoader for
     * their state.
     */
    public EmoticonListAdapter(Context context, ArrayList favItemList) {
        // Only favItemList is null-checked. context is passed on to CopyHandler and loadFavorites
        // when rows are bound.
        this.mode = 1;
        Intrinsics.checkNotNullParameter(favItemList, "favItemList");
        this.owner = context;
        this.items = favItemList;
        this.helper = new EmotiLoader();
    }

    /**
     * Mode 3 keeps the CharSequences shown per row in items and stores callback in helper. Only
     * context is null-checked, and nothing in this class reads helper directly.
     */
    public EmoticonListAdapter(Context context, ArrayList list, SelectionCallback callback) {
        this.mode = 3;
        Intrinsics.checkNotNullParameter(context, "context");
        this.owner = context;
        this.items = list;
        this.helper = callback;
    }
}
