/*
 * Checks the full-screen viewer in two ways. Opened from a tap on Home's status grid, it starts on
 * the tapped item, shows only the buttons that lead somewhere, and saves the shown file to the
 * save folder. Opened on a single file, it is used to check that every scan-completed listener
 * used for sharing ends in a chooser carrying a content Uri when the scan gives no Uri. The LEGACY
 * graphics mode and fixed screen qualifiers give the layout a set size.
 */
package com.pelvavex.statusdownloader.photo.video.MyActivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.statusdownloader.photo.video.R;

import app.click.MediaPaths;
import app.media.adapter.StatusGridAdapter;
import app.media.adapter.ScanCompletedListener;
import app.media.adapter.ShareScanListener;
import app.status.Device;
import app.status.StatusFragmentTest;
import app.status.StatusListFragment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The full-screen viewer of the statuses of a list (its device is that of StatusFragmentTest). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class FullStatusActivityTest {
    @Test
    public void viewerOpensTheTappedStatusAndSavesIt() throws IOException {
        StatusFragmentTest.prepareDevice();
        StatusFragmentTest.putStatuses(Device.messengerFolders(), "c.mp4", "d.mp4");
        HomeActivity home = StatusFragmentTest.homeWithGrantedFolder(Device.STATUSES);
        StatusListFragment videos = StatusFragmentTest.tab(home, 1);
        // Taps the second video in the videos tab (tab 1); the grid asks Home to start the viewer,
        // and that intent is replayed below.
        videos.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_item_layout).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        // The name is read from the adapter's item at the tapped position, because the saved copy
        // must carry the same name.
        String name = new File(((android.net.Uri) videos.adapter.items.get(1)).getPath()).getName();

        FullStatusActivity viewer = Robolectric.buildActivity(FullStatusActivity.class, opened).setup().get();
        RecyclerView pages = (RecyclerView) viewer.pager.getChildAt(0);
        // ViewPager2 moves to its start page and binds holders through the looper, so the test
        // idles until page 1 is current and its holder exists.
        Device.idleUntil(() -> viewer.pager.getCurrentItem() == 1 && pages.findViewHolderForAdapterPosition(1) != null);
        assertEquals(View.VISIBLE, viewer.previousBtn.getVisibility());
        // Page 1 is the last of the two pages, so only the previous button shows.
        assertEquals(View.GONE, viewer.nextBtn.getVisibility());
        pages.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.download).performClick();
        File saved = new File(MediaPaths.currentPath, name);
        Device.idleUntil(saved::isFile);
        // Saving copies the status into MediaPaths.currentPath under the same name; its bytes must
        // equal the bytes of that name.
        assertArrayEquals(name.getBytes(), Files.readAllBytes(saved.toPath()));

        viewer.previousBtn.performClick();
        Device.idleUntil(() -> viewer.pager.getCurrentItem() == 0);
        // Back on page 0, the next button shows again.
        assertEquals(View.VISIBLE, viewer.nextBtn.getVisibility());
    }

    /** Before scoped storage a share waits for the media scan; with no Uri from it, the file goes out through the FileProvider. */
    @Test
    public void sharesAfterAScanWithNoUriSendAContentUri() throws Exception {
        Device.freshFileProvider();
        File video = new File(Device.messengerFolders(), "v.mp4");
        Device.write(video, new byte[] {1});
        String path = video.getPath();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FullStatusActivity.class)
                .putStringArrayListExtra("FILES_LIST", new ArrayList<>(List.of(path)));
        FullStatusActivity viewer = Robolectric.buildActivity(FullStatusActivity.class, open).setup().get();
        // An empty grid adapter supplies the ScanCompletedListener cases that take an adapter
        // instead of the viewer.
        StatusGridAdapter list = new StatusGridAdapter(viewer, new ArrayList(), null);
        // Six listeners, each built with its own constructor arguments, are each fired with a null
        // Uri. Every one must start a chooser whose inner intent streams a content Uri, not the
        // file path.
        for (MediaScannerConnection.OnScanCompletedListener scan : List.of(new ShareScanListener(true, viewer, path),
                new ShareScanListener(false, viewer, path), new ShareScanListener(viewer, false, path),
                new ScanCompletedListener(0, list, path), new ScanCompletedListener(1, list, path), new ScanCompletedListener(2, viewer, path))) {
            scan.onScanCompleted(path, null);
            // Each listener starts its own chooser, and getNextStartedActivity pops it, so the
            // next run of the loop reads only its own.
            Intent share = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("content", share.<Uri>getParcelableExtra(Intent.EXTRA_STREAM).getScheme());
        }
    }
}
