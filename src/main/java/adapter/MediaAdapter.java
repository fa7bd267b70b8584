/*
 * Shows each File in items as one grid cell. Audio files get a fixed icon, every other file is
 * loaded by Glide with a center crop, and video files also show a play badge. Each bind checks
 * whether the cell's position is in selectedItems to show the selection overlay. The list keeps no
 * other state, so a change to items or selectedItems appears only after refresh or another notify
 * call.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelvavex.statusdownloader.photo.video.R;

import java.io.File;
import java.util.ArrayList;

import app.media.MediaCompat;
import listeners.ItemClickListener;

/**
 * Grid of the old statuses (Files) of OldStatusesFragment. Taps and long presses go to the listener;
 * selectedItems holds the selected positions, shared with the fragment.
 */
public final class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.MediaHolder> {
    public final Context context;
    /**
     * Raw list: onBindViewHolder casts each element to File, so any other element type throws
     * ClassCastException.
     */
    public ArrayList items;
    /**
     * Holds positions, matched by contains against the boxed int position, so entries must be
     * Integer values. Starts empty.
     */
    public ArrayList selectedItems;
    public final ItemClickListener listener;

    public MediaAdapter(Context context, ArrayList items, ItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.selectedItems = new ArrayList();
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Every row is a media file, view type 0. */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public MediaHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_old_status, parent, false);
        return new MediaHolder(view);
    }

    @Override
    public void onBindViewHolder(MediaHolder holder, int position) {
        File file = (File) items.get(position);
        // Audio is checked first, so an audio file never reaches Glide. The check goes by
        // extension, so "note.OPUS" gets the audio icon.
        if (MediaCompat.isAudioFile(file)) {
            holder.thumbnail.setImageResource(R.drawable.ic_audio_status);
        } else {
            Glide.with(context).load(file).centerCrop().into(holder.thumbnail);
        }
        // Visibility is set both ways because holders are reused: a cell that last showed a video
        // would otherwise keep its badge.
        holder.playIcon.setVisibility(MediaCompat.isVideoFile(file) ? View.VISIBLE : View.GONE);
        holder.selectedItem.setVisibility(selectedItems.contains(position) ? View.VISIBLE : View.GONE);
        // The position is read at tap time, not bind time, so it stays right after items move
        // without a rebind. It can be RecyclerView.NO_POSITION (-1) once the holder has left the
        // adapter.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(v, holder.getBindingAdapterPosition()));
        holder.itemView.setOnLongClickListener(v -> {
            listener.onItemLongClick(v, holder.getBindingAdapterPosition());
            // Returning true consumes the long press, so a plain click does not fire after it.
            return true;
        });
    }

    /**
     * Rebinds every cell. This is how changes to selectedItems reach the overlays.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    public static final class MediaHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final ImageView playIcon;
        public final View selectedItem;

        public MediaHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.thumbnail);
            playIcon = view.findViewById(R.id.play);
            selectedItem = view.findViewById(R.id.selectedItem);
        }
    }
}
