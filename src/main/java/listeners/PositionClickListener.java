package listeners;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import app.emoticon.adapter.EmoticonListAdapter;
import app.emoticon.adapter.EmoticonItemHolder;

import callbacks.SelectionCallback;

import com.pelvavex.statusdownloader.photo.video.stylishtext.model.EmotiModel;

import java.util.ArrayList;

import prefs.EmotiLoader;
import com.pelvavex.statusdownloader.photo.video.R;

/**
 * Tap on a row of EmoticonListAdapter at position: kind 1 toggles the heart of an emoticon,
 * kind 2 removes a favourite from the favourites list, kind 3 reports the row to the selection
 * callback.
 */
public final class PositionClickListener implements View.OnClickListener {
    public final RecyclerView.ViewHolder holder;
    public final EmoticonListAdapter adapter;
    public final int position;
    public final int kind;

    public PositionClickListener(RecyclerView.ViewHolder holder, EmoticonListAdapter adapter, int position, int kind) {
        this.holder = holder;
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1: {
                // adapter.owner must be a Context, and adapter.items an ArrayList of EmotiModel.
                Context context = (Context) adapter.owner;
                // position was fixed when this listener was made, and it is not looked up again on
                // click.
                EmotiModel model = (EmotiModel) ((ArrayList) adapter.items).get(position);
                ImageButton heart = (ImageButton) ((EmoticonItemHolder) holder).binding.favouriteButton;
                // The tag tells which heart is shown: grey adds the favourite, red removes it.
                if ("grey".equals(heart.getTag())) {
                    EmotiLoader.addFavorite(context, model);
                    // The image and the tag change together, so the next tap reads the state that
                    // is shown.
                    heart.setImageResource(R.drawable.heart_red);
                    heart.setTag("red");
                } else {
                    EmotiLoader.removeFavorite(context, model);
                    heart.setImageResource(R.drawable.heart_grey);
                    heart.setTag("grey");
                }
                return;
            }
            case 2: {
                Context context = (Context) adapter.owner;
                ArrayList items = (ArrayList) adapter.items;
                // The favourite is removed from storage first, while position still names it.
                // After items.remove the same index holds the next row.
                EmotiLoader.removeFavorite(context, (EmotiModel) items.get(position));
                items.remove(position);
                // Every later row moves up, so all rows are bound again with their new positions.
                adapter.notifyDataSetChanged();
                return;
            }
            // Every kind other than 1 and 2 ends here, so adapter.helper must then be a
            // SelectionCallback.
            default:
                ((SelectionCallback) adapter.helper).onItemSelected(position);
        }
    }
}
