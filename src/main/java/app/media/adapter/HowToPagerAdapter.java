/*
 * Turns each TabItem into one full page in list order, setting its image drawable, title and
 * description. Holders hold no state, and each bind rewrites all three views, so a reused page
 * never shows an earlier page's content.
 */
package app.media.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.statusdownloader.photo.video.R;

import java.util.ArrayList;

import models.TabItem;

/**
 * Pages of HowToSaveStatusActivity's pager: one page per TabItem, in list order, each showing its
 * picture, title and description.
 */
public final class HowToPagerAdapter extends RecyclerView.Adapter<HowToPagerAdapter.PageHolder> {
    public final Context context;
    public final ArrayList<TabItem> pages;

    public HowToPagerAdapter(Context context, ArrayList<TabItem> pages) {
        this.context = context;
        this.pages = pages;
    }

    @Override
    public int getItemCount() {
        // The page count follows the list as it is when read, so changes to pages need a notify
        // call to show.
        return pages.size();
    }

    @Override
    public PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        return new PageHolder(LayoutInflater.from(context).inflate(R.layout.item_howto_page, parent, false));
    }

    @Override
    public void onBindViewHolder(PageHolder holder, int position) {
        // All three views are set on each bind because the pager reuses holders across positions.
        TabItem page = pages.get(position);
        holder.image.setImageDrawable(page.image);
        holder.title.setText(page.title);
        holder.description.setText(page.description);
    }

    public static final class PageHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title;
        public final TextView description;

        public PageHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.howto_image);
            title = itemView.findViewById(R.id.howto_title);
            description = itemView.findViewById(R.id.howto_desc);
        }
    }
}
