/*
 * Binds status media, held as File or Uri items, into grid cells with a thumbnail, a type marker,
 * share and save buttons, and a selection overlay. Each bind attaches fresh click, long-click,
 * share and save listeners that carry this adapter and the position or item. Files are typed with
 * MediaCompat's file checks and Uris with its path checks. A video's duration comes from the file
 * path, or for a Uri from a briefly created MediaPlayer. selectedItems holds selected positions
 * and is read at the end of every bind.
 */
package app.media.adapter;

import androidx.recyclerview.widget.RecyclerView;

import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import app.click.AppUtils;
import app.media.MediaCompat;
import app.tasks3.AppActivity;
import listeners.ItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import analytics.AnalyticsTracker;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;
import com.pelvavex.statusdownloader.photo.video.R;

public final class StatusGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public File lastFile;
    public final ItemClickListener callback;
    /**
     * A copy made in the constructor, so later changes to the caller's list never appear here. The
     * list is raw: besides File and Uri, any other element gets listeners and the selection
     * overlay but no thumbnail or type marker.
     */
    public ArrayList items;
    public String lastPath;
    public Uri lastUri;
    public final AppActivity hostActivity;
    /**
     * Checked with contains(position), so only Integer entries equal to a position mark that cell
     * as selected.
     */
    public ArrayList selectedItems;

    public StatusGridAdapter(AppActivity hostActivity, ArrayList itemList, ItemClickListener callback) {
        this.hostActivity = hostActivity;
        this.items = new ArrayList();
        // addAll copies the element references into a new list, so the caller's list can be reused
        // or cleared without affecting the grid.
        this.items.addAll(itemList);
        this.selectedItems = new ArrayList();
        this.callback = callback;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final long getItemId(int position) {
        // The id equals the position, so an item that shifts index gets a new id.
        return position;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Positions past the end, possible if the list shrank before layout, are skipped and the
        // cell keeps its previous content.
        if (position < items.size()) {
            Object currentItem = items.get(position);
            // The cast is unconditional; it holds because onCreateViewHolder only ever creates
            // MediaViewHolder.
            MediaViewHolder vh = (MediaViewHolder) holder;

            // The click listeners get the position, while share and save get the item itself, with
            // 0 for the share button and 1 for the save button as their last argument.
            vh.itemLayout.setOnClickListener(new ClickListener(this, position, 0));
            vh.shareButton.setOnClickListener(new ShareOrSaveClickListener(this, currentItem, 0));
            vh.saveButton.setOnClickListener(new ShareOrSaveClickListener(this, currentItem, 1));
            vh.itemLayout.setOnLongClickListener(new LongClickListener(this, position, 0));
            CardView thumbCard = vh.thumbCard;
            // Forced visible on every bind, so visibility never carries over from a recycled cell.
            thumbCard.setVisibility(View.VISIBLE);

            if (currentItem instanceof File) {
                File file = (File) currentItem;
                // File loads use the application context, so Glide does not tie these requests to
                // the activity's lifecycle. The Uri branch below uses the activity.
                RequestManager requestManager = Glide.with(hostActivity.getApplicationContext());
                Uri fileUri = Uri.fromFile(file);
                RequestBuilder drawableRequest = requestManager.as(Drawable.class);
                RequestBuilder glideRequest = drawableRequest.load(fileUri);

                // Thumbnails decode at 200 by 200.
                RequestBuilder options = (RequestBuilder) ((RequestBuilder) glideRequest
                        .override(200, 200))
                        .centerCrop();

                options.into(vh.thumbnail);

                // Audio shows the audio icon, an image nothing, a video its duration and the play
                // icon.
                if (MediaCompat.isAudioFile(file)) {
                    vh.playIcon.setVisibility(View.GONE);
                    vh.audioIcon.setVisibility(View.VISIBLE);
                    vh.audioIcon.setImageDrawable(hostActivity.getResources().getDrawable(R.drawable.ic_audio_status, null));
                    vh.durationText.setVisibility(View.GONE);
                    thumbCard.setContentPadding(0, 0, 0, 0);
                    thumbCard.setRadius((int) hostActivity.getResources().getDimension(R.dimen.thumb_card_radius_flat));
                } else if (MediaCompat.isImageFile(file)) {
                    vh.playIcon.setVisibility(View.GONE);
                    vh.audioIcon.setVisibility(View.GONE);
                    vh.durationText.setVisibility(View.GONE);
                    thumbCard.setContentPadding(0, 0, 0, 0);
                    thumbCard.setRadius((int) hostActivity.getResources().getDimension(R.dimen.thumb_card_radius_flat));
                } else {
                    // The duration is read synchronously from the file path on every bind of a
                    // video file.
                    Pair<String, String> timePair = AppUtils.formatDuration((int) AppUtils.getMediaDuration(file.getAbsolutePath()));
                    vh.durationText.setText(timePair.first + ":" + timePair.second);
                    vh.playIcon.setVisibility(View.VISIBLE);
                    vh.audioIcon.setVisibility(View.GONE);
                    vh.durationText.setVisibility(View.VISIBLE);
                    thumbCard.setContentPadding((int) hostActivity.getResources().getDimension(R.dimen.thumb_card_padding), (int) hostActivity.getResources().getDimension(R.dimen.thumb_card_padding), (int) hostActivity.getResources().getDimension(R.dimen.thumb_card_padding), (int) hostActivity.getResources().getDimension(R.dimen.thumb_card_padding));
                    thumbCard.setRadius((int) hostActivity.getResources().getDimension(R.dimen.thumb_card_radius));
                }
            } else if (currentItem instanceof Uri) {
                // Reads the same element again, so uri is the object already tested as
                // currentItem.
                Uri uri = (Uri) items.get(position);

                Intrinsics.checkNotNull(hostActivity, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                RequestBuilder drawableRequest = Glide.with(hostActivity).as(Drawable.class);
                RequestBuilder glideRequest = drawableRequest.load(uri);

                RequestBuilder options = (RequestBuilder) ((RequestBuilder) glideRequest
                        .override(200, 200))
                        .centerCrop();

                options.into(vh.thumbnail);
                // Throws NullPointerException for a Uri with no path component, before any type
                // check runs.
                Objects.requireNonNull(uri.getPath());

                if (MediaCompat.isAudioPath(uri.getPath())) {
                    vh.playIcon.setVisibility(View.GONE);
                    vh.audioIcon.setVisibility(View.VISIBLE);
                    vh.audioIcon.setImageDrawable(hostActivity.getResources().getDrawable(R.drawable.ic_audio_status, null));
                    vh.durationText.setVisibility(View.GONE);
                    thumbCard.setContentPadding(0, 0, 0, 0);
                    thumbCard.setRadius((int) hostActivity.getResources().getDimension(R.dimen.thumb_card_radius_flat));
                } else if (MediaCompat.isImagePath(uri.getPath())) {
                    vh.playIcon.setVisibility(View.GONE);
                    vh.audioIcon.setVisibility(View.GONE);
                    vh.durationText.setVisibility(View.GONE);
                    thumbCard.setContentPadding(0, 0, 0, 0);
                    thumbCard.setRadius((int) hostActivity.getResources().getDimension(R.dimen.thumb_card_radius_flat));
                } else {
                    try {
                        AnalyticsTracker tracker = AppUtils.errorReporter;
                        // The player is released right after reading the duration to free its
                        // resources. If create returns null or throws, the catch logs it and
                        // clears the duration text, which a recycled row may still hold.
                        MediaPlayer player = MediaPlayer.create(hostActivity, uri);
                        // MediaPlayer reports milliseconds, and that value goes straight to
                        // formatDuration.
                        int durationMs = player.getDuration();
                        player.release();
                        Pair<String, String> timePair = AppUtils.formatDuration(durationMs);
                        vh.durationText.setText(timePair.first + ":" + timePair.second);
                    } catch (Exception e) {
                        Log.e("s", "onBindViewHolder: ", e);
                        vh.durationText.setText("");
                    }
                    // The play icon and duration text are shown even when reading failed, in which
                    // case the text is empty.
                    vh.playIcon.setVisibility(View.VISIBLE);
                    vh.audioIcon.setVisibility(View.GONE);
                    vh.durationText.setVisibility(View.VISIBLE);
                    thumbCard.setContentPadding((int) hostActivity.getResources().getDimension(R.dimen.thumb_card_padding), (int) hostActivity.getResources().getDimension(R.dimen.thumb_card_padding), (int) hostActivity.getResources().getDimension(R.dimen.thumb_card_padding), (int) hostActivity.getResources().getDimension(R.dimen.thumb_card_padding));
                    thumbCard.setRadius((int) hostActivity.getResources().getDimension(R.dimen.thumb_card_radius));
                }
            }

            // Both branches set the overlay, so a recycled cell never keeps another position's
            // selection.
            if (selectedItems.contains(position)) {
                vh.selectedOverlay.setVisibility(View.VISIBLE);
            } else {
                vh.selectedOverlay.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the cell itself.
        View view = LayoutInflater.from(hostActivity).inflate(R.layout.item_status_media, parent, false);
        MediaViewHolder holder = new MediaViewHolder(view);
        holder.itemLayout = view.findViewById(R.id.rl_item_layout);
        CardView imgCard = view.findViewById(R.id.card_item_image);
        // Here the thumbnail card is card_item_thumb, whereas DocumentAdapter's thumbCard is
        // card_item_image.
        holder.thumbCard = view.findViewById(R.id.card_item_thumb);
        holder.shareButton = view.findViewById(R.id.btn_item_share);
        holder.thumbnail = view.findViewById(R.id.iv_item_thumbnail);
        holder.selectedOverlay = view.findViewById(R.id.iv_item_image_selected);
        holder.saveButton = view.findViewById(R.id.btn_item_save);
        holder.audioIcon = view.findViewById(R.id.iv_item_audio);
        holder.playIcon = view.findViewById(R.id.iv_item_play);
        holder.durationText = view.findViewById(R.id.tv_item_duration);
        return holder;
    }
}
