/*
 * Binds a list of saved files into rows that show a Glide thumbnail, a selection overlay and an
 * audio, image or video marker. Each bind attaches an OpenFileClickListener and a
 * SelectLongClickListener to the thumbnail. Both read back this adapter's selection flag, host,
 * activity and tracker, and both capture the row position at bind time. selectedItems holds
 * selected positions and is checked on every bind. Whoever changes it or the file list calls
 * refresh() so the overlays and the captured positions follow the new state.
 */
package app.media.adapter;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.media.MediaCompat;
import app.click.AppUtils;
import app.tasks3.AppActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.pelvavex.statusdownloader.photo.video.MyActivity.AudioActivity;
import handler.TaskHandler;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import analytics.AnalyticsTracker;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import com.pelvavex.statusdownloader.photo.video.R;

public final class DocumentAdapter extends RecyclerView.Adapter {

    /**
     * Checked with contains(position), where the int position autoboxes to an Integer, so a row
     * shows as selected only if this list holds an equal Integer.
     */
    public ArrayList selectedItems;
    /**
     * OpenFileClickListener reads this to choose between toggling selection and opening the file.
     * SelectLongClickListener sets it true when a long press starts selection.
     */
    public boolean inSelectionMode = false;
    public final TaskHandler host;
    /**
     * Kept by reference rather than copied (unlike StatusGridAdapter's items), so changes to the
     * caller's list show up here once the rows are rebound.
     */
    public ArrayList<File> files;
    public final AppActivity activity;
    public final AnalyticsTracker errorReporter;

    public DocumentAdapter(AppActivity activity, ArrayList files, TaskHandler host) {
        this.activity = activity;
        this.errorReporter = AnalyticsTracker.getInstance();
        this.host = host;
        this.files = files;
        this.selectedItems = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        return this.files.size();
    }

    @Override
    public final long getItemId(int position) {
        // The id is just the position, so a file that moves to another index gets a different id.
        return position;
    }

    @Override
    public final int getItemViewType(int position) {
        // There is one view type; onCreateViewHolder ignores viewType and always inflates the
        // saved-file layout.
        return 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // If the list has shrunk since layout, a position past the end is skipped and the row
        // keeps whatever it last showed.
        if (position < this.files.size()) {
            Object value = this.files.get(position);

            // The list is raw, so a non-File element leaves the holder untouched.
            if (value instanceof File) {
                File item = (File) value;
                DocumentViewHolder documentViewHolder = (DocumentViewHolder) viewHolder;
                // Without a thumbnail view, the problem is logged and reported instead of
                // crashing. No click or long-click listener is attached in that case, so the row
                // can be neither opened nor selected.
                if (documentViewHolder.thumbnail != null) {
                    // Throws with this message if the activity is null, before Glide.with would be
                    // reached.
                    Intrinsics.checkNotNull(this.activity, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                    // Decodes as a Bitmap at 300 by 300 using the STANDARD load strategy, unlike
                    // the Drawable loads in StatusGridAdapter.
                    RequestBuilder bitmapRequest = Glide.with(this.activity).asBitmap();
                    Uri fileUri = Uri.fromFile(item);
                    RequestBuilder glideRequest = bitmapRequest.load(fileUri);
                    RequestBuilder options = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) glideRequest
                            .override(300, 300)).centerCrop()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                    options.into(documentViewHolder.thumbnail);
                    // Both listeners are rebuilt on each bind, so the position they capture is
                    // current as of the last bind or refresh.
                    documentViewHolder.thumbnail.setOnClickListener(new OpenFileClickListener(this, position, documentViewHolder, item));
                    documentViewHolder.thumbnail.setOnLongClickListener(new SelectLongClickListener(this, position, documentViewHolder));
                } else {
                    Log.e("w", "gold.mImgMain is null");
                    Exception e = new Exception("gold.mImgMain is null");
                    AnalyticsTracker tracker = this.errorReporter;
                    tracker.recordException(e);
                }

                // Both branches set the overlay, so a recycled holder never keeps a previous row's
                // selection state.
                if (this.selectedItems.contains(position)) {
                    documentViewHolder.selectedOverlay.setVisibility(View.VISIBLE);
                } else {
                    documentViewHolder.selectedOverlay.setVisibility(View.GONE);
                }
                // Audio shows the audio icon, an image no icon, and a video the play icon with its
                // duration.
                if (MediaCompat.isAudioFile(item)) {
                    documentViewHolder.playIcon.setVisibility(View.GONE);
                    documentViewHolder.audioIcon.setVisibility(View.VISIBLE);
                    documentViewHolder.audioIcon.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ic_audio_status, this.activity.getTheme()));
                    documentViewHolder.durationText.setVisibility(View.GONE);
                    documentViewHolder.thumbCard.setContentPadding(0, 0, 0, 0);
                    documentViewHolder.thumbCard.setRadius((int) this.activity.getResources().getDimension(R.dimen.thumb_card_radius_flat));
                } else if (MediaCompat.isImageFile(item)) {
                    documentViewHolder.audioIcon.setVisibility(View.GONE);
                    documentViewHolder.playIcon.setVisibility(View.GONE);
                    documentViewHolder.durationText.setVisibility(View.GONE);
                    documentViewHolder.thumbCard.setContentPadding(0, 0, 0, 0);
                    documentViewHolder.thumbCard.setRadius((int) this.activity.getResources().getDimension(R.dimen.thumb_card_radius_flat));
                } else {
                    // Any file that is neither audio nor image is treated as video. Its duration
                    // is read synchronously from the path and split into a pair. If formatDuration
                    // returned ("1", "05"), the text would read "1:05".
                    Pair<String, String> formatDuration = AppUtils.formatDuration((int) AppUtils.getMediaDuration(item.getAbsolutePath()));
                    documentViewHolder.durationText.setText(formatDuration.first + ":" + formatDuration.second);
                    documentViewHolder.playIcon.setVisibility(View.VISIBLE);
                    documentViewHolder.audioIcon.setVisibility(View.GONE);
                    documentViewHolder.durationText.setVisibility(View.VISIBLE);
                    // Videos get the same padding on all four sides and the non-flat corner
                    // radius, while audio and images use zero padding and the flat radius.
                    documentViewHolder.thumbCard.setContentPadding((int) this.activity.getResources().getDimension(R.dimen.thumb_card_padding), (int) this.activity.getResources().getDimension(R.dimen.thumb_card_padding), (int) this.activity.getResources().getDimension(R.dimen.thumb_card_padding), (int) this.activity.getResources().getDimension(R.dimen.thumb_card_padding));
                    documentViewHolder.thumbCard.setRadius((int) this.activity.getResources().getDimension(R.dimen.thumb_card_radius));
                }
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(this.activity).inflate(R.layout.item_saved_file, parent, false);
        DocumentViewHolder holder = new DocumentViewHolder(view);
        // The holder's fields start null and are filled only here, so any other code that creates
        // a DocumentViewHolder must assign them too.
        holder.itemLayout = view;
        holder.thumbCard = view.findViewById(R.id.card_item_image);
        holder.thumbnail = view.findViewById(R.id.iv_saved_thumbnail);
        holder.audioIcon = view.findViewById(R.id.iv_item_audio);
        holder.playIcon = view.findViewById(R.id.iv_item_play);
        holder.selectedOverlay = view.findViewById(R.id.iv_item_image_selected);
        holder.durationText = view.findViewById(R.id.tv_item_duration);
        return holder;
    }

    /**
     * Rebinds every row, so selection overlays and the positions captured by the listeners follow
     * the current lists.
     */
    public final void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Called by OpenFileClickListener for audio files. It wraps the single path in a one-element
     * list and sets POSITION to 0, which indexes into that list. IS_URI is false because the entry
     * is a plain filesystem path.
     */
    public final Intent createAudioIntent(File file) {
        ArrayList<String> paths = new ArrayList<>();
        paths.add(file.getPath());
        Intent intent = new Intent(this.activity, AudioActivity.class);
        intent.putStringArrayListExtra("FILES_LIST", paths);
        intent.putExtra("IS_URI", false);
        intent.putExtra("POSITION", 0);
        intent.putExtra("IS_OLDER", true);
        intent.putExtra("IS_FROM_DOWNLOAD", true);
        return intent;
    }
}
