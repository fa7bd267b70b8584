package app.media.adapter;

import recycler.ItemAdapter;
import recycler.ItemHolder;

import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import android.support.v4.media.session.a_2;
import app.click.AppUtils;
import androidx.appcompat.app.AppCompatActivity;
import callbacks.MediaCallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import res.ThreadLocalHolder;
import analytics.AnalyticsTracker;
import util.Checks;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Adapter over a mixed list of File and Uri items; any other item type gets click listeners and
 * selection state but no thumbnail or icon setup.
 */
public final class MediaAdapter2 extends ItemAdapter {
    public File lastFile;
    public final MediaCallback callback;
    public ArrayList items;
    public String lastPath;
    public Uri lastUri;
    public final AppCompatActivity hostActivity;
    public ArrayList selectedItems;

    /**
     * The list is copied into a new ArrayList, so later changes to itemList do not reach the
     * adapter and changes here do not reach the caller.
     */
    public MediaAdapter2(AppCompatActivity hostActivity, ArrayList itemList, MediaCallback callback) {
        this.hostActivity = hostActivity;
        this.items = new ArrayList();
        this.items.addAll(itemList);
        this.selectedItems = new ArrayList();
        this.callback = callback;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * The id is the position itself, so ids change whenever items are inserted or removed before a
     * row.
     */
    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final void onBindViewHolder(ItemHolder holder, int position) {
        // Positions at or past the end of items leave the holder untouched, showing whatever it
        // showed from an earlier bind.
        if (position < items.size()) {
            Object currentItem = items.get(position);
            MediaViewHolder vh = (MediaViewHolder) holder;

            // Listeners are rebuilt on every bind because a recycled holder must not keep the
            // position or item from its previous row.
            vh.itemLayout.setOnClickListener(new ClickListener(this, position, 0));
            vh.actionButton.setOnClickListener(new ShareClickListener2(this, currentItem, 0));
            vh.moreButton.setOnClickListener(new ShareClickListener2(this, currentItem, 1));
            vh.itemLayout.setOnLongClickListener(new LongClickListener(this, position, 0));
            CardView thumbCard = vh.thumbCard;
            // Reset to visible on every bind, since a recycled card may have been hidden
            // elsewhere.
            thumbCard.setVisibility(View.VISIBLE);

            if (currentItem instanceof File) {
                File file = (File) currentItem;
                // Glide is keyed to the application context here, unlike the Uri branch, which
                // uses the activity.
                RequestManager requestManager = Glide.with(hostActivity.getApplicationContext());
                Uri fileUri = Uri.fromFile(file);
                RequestBuilder drawableRequest = requestManager.as(Drawable.class);
                RequestBuilder glideRequest = drawableRequest.D(fileUri);

                // Resource-scheme URIs go through y() on the base request; every other scheme uses
                // the plain request. Both paths decode at 200 by 200.
                RequestBuilder options = (RequestBuilder) ((RequestBuilder) (fileUri != null
                        && "android.resource".equals(fileUri.getScheme()) ? drawableRequest.y(glideRequest) : glideRequest)
                        .override(200, 200))
                        .e();

                options.into(vh.thumbnail);

                // The first branch shows the audio icon; the second also checks w(file), but such
                // files never reach it because the first branch already matched.
                if (a_2.w(file)) {
                    vh.playIcon.setVisibility(View.GONE);
                    vh.audioIcon.setVisibility(View.VISIBLE);
                    ThreadLocal cache = ThreadLocalHolder.threadLocal;
                    vh.audioIcon.setImageDrawable(hostActivity.getResources().getDrawable(2131232412, null));
                    vh.durationText.setVisibility(View.GONE);
                    thumbCard.setContentPadding(0, 0, 0, 0);
                    thumbCard.setRadius((int) hostActivity.getResources().getDimension(2131165793));
                } else if (a_2.t(file) || a_2.w(file)) {
                    vh.playIcon.setVisibility(View.GONE);
                    vh.audioIcon.setVisibility(View.GONE);
                    vh.durationText.setVisibility(View.GONE);
                    thumbCard.setContentPadding(0, 0, 0, 0);
                    thumbCard.setRadius((int) hostActivity.getResources().getDimension(2131165793));
                } else {
                    // The duration is read synchronously from the file on the bind thread and cast
                    // to int before formatting, such as "mm" and "ss" joined with a colon.
                    Pair<String, String> timePair = AppUtils.formatDuration((int) AppUtils.getMediaDuration(file.getAbsolutePath()));
                    vh.durationText.setText(timePair.first + ":" + timePair.second);
                    vh.playIcon.setVisibility(View.VISIBLE);
                    vh.audioIcon.setVisibility(View.GONE);
                    vh.durationText.setVisibility(View.VISIBLE);
                    // The same dimension is used on all four sides so the thumbnail sits inset
                    // evenly inside the card.
                    thumbCard.setContentPadding((int) hostActivity.getResources().getDimension(2131165305), (int) hostActivity.getResources().getDimension(2131165305), (int) hostActivity.getResources().getDimension(2131165305), (int) hostActivity.getResources().getDimension(2131165305));
                    thumbCard.setRadius((int) hostActivity.getResources().getDimension(2131165860));
                }
            } else if (currentItem instanceof Uri) {
                Uri uri = (Uri) items.get(position);

                // Throws when hostActivity is null, before any Glide load is started.
                Checks.checkNotNull(hostActivity, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                RequestBuilder drawableRequest = Glide.get(hostActivity).B.c(hostActivity).as(Drawable.class);
                RequestBuilder glideRequest = drawableRequest.D(uri);

                RequestBuilder options = (RequestBuilder) ((RequestBuilder) (uri != null
                        && "android.resource".equals(uri.getScheme()) ? drawableRequest.y(glideRequest) : glideRequest)
                        .override(200, 200))
                        .e();

                options.into(vh.thumbnail);
                // Fails fast with a NullPointerException for URIs without a path, since the type
                // checks below need one.
                Objects.requireNonNull(uri.getPath());

                if (a_2.x(uri.getPath())) {
                    vh.playIcon.setVisibility(View.GONE);
                    vh.audioIcon.setVisibility(View.VISIBLE);
                    ThreadLocal cache = ThreadLocalHolder.threadLocal;
                    vh.audioIcon.setImageDrawable(hostActivity.getResources().getDrawable(2131232412, null));
                    vh.durationText.setVisibility(View.GONE);
                    thumbCard.setContentPadding(0, 0, 0, 0);
                    thumbCard.setRadius((int) hostActivity.getResources().getDimension(2131165793));
                } else if (a_2.u(uri.getPath()) || a_2.x(uri.getPath())) {
                    vh.playIcon.setVisibility(View.GONE);
                    vh.audioIcon.setVisibility(View.GONE);
                    vh.durationText.setVisibility(View.GONE);
                    thumbCard.setContentPadding(0, 0, 0, 0);
                    thumbCard.setRadius((int) hostActivity.getResources().getDimension(2131165793));
                } else {
                    try {
                        AnalyticsTracker tracker = AppUtils.tracker;
                        // The player is released right after reading the duration to free its
                        // resources. If create returns null or throws, the catch logs it and the
                        // duration text keeps its previous value.
                        MediaPlayer player = MediaPlayer.create(hostActivity, uri);
                        int durationMs = player.getDuration();
                        player.release();
                        Pair<String, String> timePair = AppUtils.formatDuration(durationMs);
                        vh.durationText.setText(timePair.first + ":" + timePair.second);
                    } catch (Exception e) {
                        Log.e("s", "onBindViewHolder: ", e);
                    }
                    vh.playIcon.setVisibility(View.VISIBLE);
                    vh.audioIcon.setVisibility(View.GONE);
                    vh.durationText.setVisibility(View.VISIBLE);
                    thumbCard.setContentPadding((int) hostActivity.getResources().getDimension(2131165305), (int) hostActivity.getResources().getDimension(2131165305), (int) hostActivity.getResources().getDimension(2131165305), (int) hostActivity.getResources().getDimension(2131165305));
                    thumbCard.setRadius((int) hostActivity.getResources().getDimension(2131165860));
                }
            }

            // selectedItems holds boxed Integer positions, so contains(position) matches by
            // position, not by item.
            if (selectedItems.contains(position)) {
                vh.selectedOverlay.setVisibility(View.VISIBLE);
            } else {
                vh.selectedOverlay.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // imgCard is looked up but not kept on the holder.
        View view = LayoutInflater.from(hostActivity).inflate(2131558533, parent, false);
        MediaViewHolder holder = new MediaViewHolder(view);
        holder.itemLayout = view.findViewById(2131362336);
        CardView imgCard = view.findViewById(2131362298);
        holder.thumbCard = view.findViewById(2131362296);
        holder.actionButton = view.findViewById(2131362198);
        holder.thumbnail = view.findViewById(2131362317);
        holder.selectedOverlay = view.findViewById(2131362388);
        holder.moreButton = view.findViewById(2131362196);
        holder.audioIcon = view.findViewById(2131362321);
        holder.playIcon = view.findViewById(2131362318);
        holder.durationText = view.findViewById(2131362374);
        return holder;
    }
}
