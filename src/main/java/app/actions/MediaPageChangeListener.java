/*
 * Drives video playback in the full status pager. When a scroll settles on a new page that has a
 * video holder, all videos are released and that page's video starts. Page selection refreshes the
 * navigation buttons.
 */
package app.actions;

import app.media.adapter.StatusVideoViewHolder;
import androidx.viewpager2.widget.ViewPager2;

import cn.jzvd.Jzvd;

import com.pelvavex.statusdownloader.photo.video.MyActivity.FullStatusActivity;

import java.util.ArrayList;

public final class MediaPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final FullStatusActivity activity;
    public final ArrayList mediaList;

    public MediaPageChangeListener(FullStatusActivity activity, ArrayList mediaList) {
        this.activity = activity;
        this.mediaList = mediaList;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        FullStatusActivity activity = this.activity;
        // Acts only once the scroll settles at offset 0 on a position other than pageLimit, so
        // later settle events on that page are ignored.
        if (activity.pageLimit != position && positionOffset == 0.0f) {
            StatusVideoViewHolder statusVideoViewHolder = (StatusVideoViewHolder) activity.pagerAdapter.videoHolders.get(position);
            if (statusVideoViewHolder != null) {
                activity.pageLimit = activity.pager.getCurrentItem();
                Jzvd.releaseAllVideos();
                // A prepared player is resumed directly rather than set up again with startVideo.
                if (statusVideoViewHolder.videoView.state == Jzvd.STATE_PREPARED) {
                    statusVideoViewHolder.videoView.mediaInterface.start();
                    return;
                }
                statusVideoViewHolder.videoView.startVideo();
            }
        }
    }

    @Override
    public final void onPageSelected(int position) {
        activity.updateNavigationButtons(position, mediaList);
    }
}
