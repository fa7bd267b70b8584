/*
 * Tests the status copier run through WorkManager and home page 1, which lists copies whose source
 * status has gone. device() gives each test a new WorkManager instance, mounted storage, the
 * messenger's status folders and the path of the copy folder. runCopier lets the splash enqueue
 * the unique "copier" work and then starts it by hand; the tests wait on copy lengths through
 * Device.idleUntil. pageOne selects the page's bottom-navigation item and waits for its adapter,
 * and loaded waits for the page's file loads.
 */
package app.status;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelvavex.statusdownloader.photo.video.MyActivity.ActivitySplash;
import com.pelvavex.statusdownloader.photo.video.MyActivity.FullStatusActivity;
import com.pelvavex.statusdownloader.photo.video.MyActivity.HomeActivity;
import com.pelvavex.statusdownloader.photo.video.R;

import app.loaders.FileLoader;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The copier (NotificationsWorker) and home page 1, the statuses the messenger has removed. */
@RunWith(RobolectricTestRunner.class)
public class OldStatusesFragmentTest {
    private Context context;
    /**
     * The scoped status folder from Device.messengerFolders, where the tests place the messenger's
     * statuses.
     */
    private File statuses;
    /**
     * The copier's target under the app's external files folder, named "Statues" as it stands;
     * page 1 lists files from here.
     */
    private File copies;

    @Before
    public void device() {
        context = RuntimeEnvironment.getApplication();
        // Each test's device starts WorkManager afresh, on its own database.
        Configuration configuration = ((Configuration.Provider) context).getWorkManagerConfiguration();
        // After setDelegate, WorkManager.getInstance and WorkManagerImpl.getInstance in runCopier
        // return this new instance.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(context, configuration, new WorkManagerTaskExecutor(configuration.getTaskExecutor())));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        statuses = Device.messengerFolders();
        // Only the path is set here; a test that writes into it creates the folder through
        // Device.write.
        copies = new File(context.getExternalFilesDir(null), "Statues");
    }

    @Test
    public void copierKeepsStatusesThatPageOneListsOnceRemoved() throws Exception {
        // Both sources are 3 bytes long, so a copy of length 3 marks a finished copy.
        Device.write(new File(statuses, "kept.jpg"), new byte[] {1, 2, 3});
        Device.write(new File(statuses, "gone.jpg"), new byte[] {1, 2, 3});
        runCopier();
        // The wait checks length, not existence, because a copy can exist before all its bytes are
        // written.
        Device.idleUntil(() -> new File(copies, "kept.jpg").length() == 3 && new File(copies, "gone.jpg").length() == 3);

        // Only gone.jpg loses its source, so page 1 must list that copy and not kept.jpg.
        new File(statuses, "gone.jpg").delete();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        OldStatusesFragment page = pageOne(home);
        assertEquals(List.of(new File(copies, "gone.jpg")), page.mediaAdapter.items);

        // Tapping the first row opens the full viewer, flagged IS_OLDER, with the copy's absolute
        // path first in FILES_LIST.
        page.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent viewer = shadowOf(home).getNextStartedActivity();
        assertEquals(FullStatusActivity.class.getName(), viewer.getComponent().getClassName());
        assertTrue(viewer.getBooleanExtra("IS_OLDER", false));
        assertEquals(new File(copies, "gone.jpg").getAbsolutePath(), viewer.getStringArrayListExtra("FILES_LIST").get(0));
    }

    @Test
    public void copierRedoesOnlyIncompleteCopies() throws Exception {
        // complete.jpg's copy has its source's length but other bytes, while partial.jpg's copy
        // holds 1 of 3 bytes. The copier must rewrite only the short one, and the unchanged 7, 8,
        // 9 show that a same-length copy is left alone.
        Device.write(new File(statuses, "complete.jpg"), new byte[] {1, 2, 3});
        Device.write(new File(statuses, "partial.jpg"), new byte[] {1, 2, 3});
        Device.write(new File(copies, "complete.jpg"), new byte[] {7, 8, 9});
        Device.write(new File(copies, "partial.jpg"), new byte[] {1});
        runCopier();
        Device.idleUntil(() -> new File(copies, "partial.jpg").length() == 3);
        assertArrayEquals(new byte[] {7, 8, 9}, Files.readAllBytes(new File(copies, "complete.jpg").toPath()));
    }

    @Test
    public void pageOneListsRemovedPicturesAndSavesTheSelectedOne() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_VISUAL_USER_SELECTED");
        // Of the three files only the picture is expected in the list; the video and the .nomedia
        // marker are left out.
        Device.write(new File(copies, "old.jpg"), new byte[] {4, 5, 6});
        Device.write(new File(copies, "old.mp4"), new byte[] {4, 5, 6});
        Device.write(new File(copies, ".nomedia"), new byte[0]);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        OldStatusesFragment page = pageOne(home);
        assertEquals(List.of(new File(copies, "old.jpg")), page.mediaAdapter.items);

        // A long click starts the action mode with that row selected, so its title reads "1".
        page.recyclerView.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        assertEquals("1", OldStatusesFragment.actionMode.getTitle().toString());
        // The save is driven through the callback with the menu's own save item, as a tap on it
        // would do.
        page.actionModeCallback.onActionItemClicked(OldStatusesFragment.actionMode, OldStatusesFragment.actionMode.getMenu().findItem(R.id.action_save));
        // The expected target is Pictures/Status Saver in shared storage.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Status Saver/old.jpg");
        // Waiting for the toast, rather than reading the file at once, gives the app's worker
        // threads time to finish the save.
        Device.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(context.getString(R.string.saved_to), ShadowToast.getTextOfLatestToast());
        assertArrayEquals(new byte[] {4, 5, 6}, Files.readAllBytes(saved.toPath()));
        // A finished save also ends the action mode.
        assertEquals(null, OldStatusesFragment.actionMode);

        // A save that fails (the save folder can no longer be written) is not reported as saved.
        saved.delete();
        // With the folder removed and a plain file put at its path, the save can no longer create
        // or write there.
        saved.getParentFile().delete();
        Device.write(saved.getParentFile(), new byte[0]);
        // Resetting first makes shownToastCount count only the toasts of this second save.
        ShadowToast.reset();
        page.recyclerView.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        page.actionModeCallback.onActionItemClicked(OldStatusesFragment.actionMode, OldStatusesFragment.actionMode.getMenu().findItem(R.id.action_save));
        // A failed save shows no toast, so the wait is on the action mode closing instead.
        Device.idleUntil(() -> OldStatusesFragment.actionMode == null);
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void pageOneReloadsWhenItsViewIsRebuiltAndOnEachRefresh() throws Exception {
        File old = new File(copies, "old.jpg");
        Device.write(old, new byte[] {4, 5, 6});
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        OldStatusesFragment page = pageOne(home);
        // The view is rebuilt, and the user pulls to refresh while its load still runs.
        home.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        home.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        page.onRefresh();
        // Both loads must have finished, and their results been applied, before the list is
        // checked.
        loaded(page);
        assertEquals(List.of(old), page.mediaAdapter.items);

        old.delete();
        page.onRefresh();
        loaded(page);
        // With the only copy deleted, a refresh leaves nothing to list, so the empty view shows.
        assertEquals(View.VISIBLE, page.emptyView.getVisibility());
        Device.write(old, new byte[] {4, 5, 6});
        page.onRefresh();
        loaded(page);
        assertEquals(List.of(old), page.mediaAdapter.items);
        // The empty view hides again once a refresh finds a file.
        assertEquals(View.GONE, page.emptyView.getVisibility());
    }

    /** Waits for the loads queued so far and shows their results. */
    private static void loaded(OldStatusesFragment page) throws Exception {
        ((ExecutorService) new FileLoader(page).executor).submit(() -> { }).get();
        // After the queued loads have run, idling the main looper runs the work they left there.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The splash enqueues the periodic copier; WorkManager runs it once its constraints are met. */
    private void runCopier() throws Exception {
        // Running the splash's setup is what enqueues the periodic copier.
        Robolectric.buildActivity(ActivitySplash.class).setup();
        List<WorkInfo> copier = WorkManager.getInstance(context).getWorkInfosForUniqueWork("copier").get();
        // The unique name "copier" must map to exactly one work entry.
        assertEquals(1, copier.size());
        // startWork runs that entry at once, without waiting for its constraints.
        WorkManagerImpl.getInstance(context).startWork(copier.get(0).getId().toString());
    }

    private static OldStatusesFragment pageOne(HomeActivity home) {
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_whatsApp_business);
        // The page is found among the fragments the manager holds after selection; the loop ends
        // at the first OldStatusesFragment.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof OldStatusesFragment) {
                OldStatusesFragment page = (OldStatusesFragment) fragment;
                // The adapter is set only once the page has built its list, so callers can read
                // items right away.
                Device.idleUntil(() -> page.mediaAdapter != null);
                return page;
            }
        }
        // Reached only when selecting the item added no OldStatusesFragment.
        throw new AssertionError("home has no page 1");
    }
}
