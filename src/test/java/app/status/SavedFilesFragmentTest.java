/*
 * Tests home page 2, the gallery of saved files, and the viewer it opens. device() points the
 * public folders at the storage root, saves two pictures under Pictures/Status Saver and a song
 * under Download/Status Saver, clears the recorded delete requests and resets FileProvider's
 * cached roots. MediaStoreProvider is registered under the media store's authority in the delete
 * test. Its query answers id 7 for an existing path, and its call records the URIs to delete and
 * returns a pending intent, which the viewer launches with request code 566. gallery selects the
 * page and waits for its adapter.
 */
package app.status;

import static app.status.Device.idleUntil;
import static app.status.Device.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelvavex.statusdownloader.photo.video.MyActivity.FullStatusVideoActivity;
import com.pelvavex.statusdownloader.photo.video.MyActivity.HomeActivity;
import com.pelvavex.statusdownloader.photo.video.R;

import app.click.MediaPaths;
import prefs.EmotiLoader;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Home page 2, the saved-files gallery, and the viewer it opens (FullStatusVideoActivity). */
@RunWith(RobolectricTestRunner.class)
public class SavedFilesFragmentTest {
    /** The system's media store, as far as the viewer's delete asks it: one row per file, and delete requests. */
    public static final class MediaStoreProvider extends ContentProvider {
        /**
         * The list is static so a test can read what the registered instance recorded; device()
         * clears it because it outlives each test.
         */
        static final List<Uri> deleteRequests = new ArrayList<>();

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The cursor has a single _id column; the 7 placed in it becomes the last path segment
            // of the media URI the delete test expects.
            MatrixCursor cursor = new MatrixCursor(new String[] {"_id"});
            // The first selection argument is taken as a file path. Null arguments or a missing
            // file give an empty cursor, so no id is found.
            if (args != null && new File(args[0]).exists()) {
                cursor.addRow(new Object[] {7});
            }
            return cursor;
        }

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // Every URI in the "clip_data" clip is recorded, in clip order, as one delete request.
            ClipData clip = extras.getParcelable("clip_data");
            for (int i = 0; i < clip.getItemCount(); i++) {
                deleteRequests.add(clip.getItemAt(i).getUri());
            }
            Bundle result = new Bundle();
            // The result goes under "result" as an activity pending intent. It carries an explicit
            // mutability flag, which newer Android versions require.
            result.putParcelable("result", PendingIntent.getActivity(getContext(), 0, new Intent("confirm-delete"), PendingIntent.FLAG_IMMUTABLE));
            return result;
        }

        @Override
        public String getType(Uri uri) {
            // Operations the test does not use answer null or zero.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * The gallery's default folder, Pictures/Status Saver.
     */
    private File saved;

    /** A device with storage access granted, the messenger installed and two pictures and a song saved. */
    @Before
    public void device() throws Exception {
        // As on a device, the public folders (Pictures, Download) lie in the shared storage root.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_VISUAL_USER_SELECTED");
        // Home's status pages watch these folders, so they are created before home starts.
        Device.messengerFolders();
        saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Status Saver");
        write(new File(saved, "a.jpg"), new byte[] {1, 2, 3});
        write(new File(saved, "b.jpg"), new byte[] {1, 2, 3});
        // The song sits in a second folder, so the gallery's three entries span Pictures and
        // Download.
        write(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Status Saver/song.mp3"), new byte[] {1, 2, 3});
        MediaStoreProvider.deleteRequests.clear();
        // A new process: FileProvider reads this test's storage roots afresh.
        Device.freshFileProvider();
    }

    @Test
    public void galleryListsSavedFilesAndTheViewerDeletesOne() throws Exception {
        // Registering under MediaStore.AUTHORITY sends the viewer's media-store query and call to
        // MediaStoreProvider.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        SavedFilesFragment page = gallery(home);
        // Three entries: a.jpg, b.jpg and song.mp3.
        assertEquals(3, page.adapter.getItemCount());

        // Rows are found by file, since the test does not fix the gallery's order.
        int row = page.items.indexOf(new File(saved, "a.jpg"));
        page.recyclerView.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.iv_saved_thumbnail).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(FullStatusVideoActivity.class.getName(), open.getComponent().getClassName());
        // Home is paused and stopped as when the viewer covers it, so the later restart and resume
        // are what make the page reload.
        controller.pause().stop();

        // The viewer is built from the very intent that home started.
        FullStatusVideoActivity viewer = Robolectric.buildActivity(FullStatusVideoActivity.class, open).setup().get();
        viewer.findViewById(R.id.bottomButton).performClick();
        // Exactly one request is recorded, for a.jpg's media URI built from the provider's id 7.
        assertEquals(List.of(Uri.parse("content://media/external/images/media/7")), MediaStoreProvider.deleteRequests);
        // The pending intent is launched as an intent sender with request code 566, which the
        // result below must repeat.
        assertEquals(566, shadowOf(viewer).getLastIntentSenderRequest().requestCode);
        // The user confirms: the system deletes the file and answers the request.
        new File(saved, "a.jpg").delete();
        // Deleting the file before answering mirrors the system's order, so the reloaded gallery
        // no longer finds it.
        viewer.onActivityResult(566, Activity.RESULT_OK, null);
        assertTrue(viewer.isFinishing());

        controller.restart().resume();
        // The page reloads after home resumes; the wait ends once only two entries remain.
        idleUntil(() -> page.adapter.getItemCount() == 2);
        assertFalse(page.items.contains(new File(saved, "a.jpg")));
    }

    @Test
    public void inSelectionATapSelectsInsteadOfOpeningAndShareSendsTheSelection() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        SavedFilesFragment page = gallery(home);
        File a = new File(saved, "a.jpg");
        File b = new File(saved, "b.jpg");
        // A long click on a starts the selection, and a later plain tap on b then adds b instead
        // of opening the viewer, so no activity starts.
        page.recyclerView.findViewHolderForAdapterPosition(page.items.indexOf(a)).itemView.findViewById(R.id.iv_saved_thumbnail).performLongClick();
        page.recyclerView.findViewHolderForAdapterPosition(page.items.indexOf(b)).itemView.findViewById(R.id.iv_saved_thumbnail).performClick();
        assertEquals(null, shadowOf(home).getNextStartedActivity());
        // The title is the selection count, then a space, then the "selected" string.
        assertEquals("2 " + home.getString(R.string.selected), SavedFilesFragment.actionMode.getTitle().toString());

        page.actionModeCallback.onActionItemClicked(SavedFilesFragment.actionMode, SavedFilesFragment.actionMode.getMenu().findItem(R.id.action_share));
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        // The expected URIs come from FileProvider with the same authority; device() reset its
        // cache, so both sides use this test's roots.
        String provider = "com.pelvavex.statusdownloader.photo.video.provider";
        assertEquals(List.of(FileProvider.getUriForFile(home, provider, a), FileProvider.getUriForFile(home, provider, b)),
                share.getParcelableArrayListExtra(Intent.EXTRA_STREAM));
        // Only the read-grant bit is compared, so other flags on the share intent do not matter.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Sharing ends the action mode.
        assertEquals(null, SavedFilesFragment.actionMode);
    }

    @Test
    public void viewerSharesAndRepostsOnlyToTheMessenger() throws Exception {
        // The viewer is opened directly with the extras it reads, POSITION 0 and a.jpg's
        // FILE_PATH.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FullStatusVideoActivity.class)
                .putExtra("POSITION", 0).putExtra("FILE_PATH", new File(saved, "a.jpg").getPath());
        FullStatusVideoActivity viewer = Robolectric.buildActivity(FullStatusVideoActivity.class, open).setup().get();

        viewer.findViewById(R.id.middleButton).performClick();
        Intent share = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        // With no package set, the share is left open to any app that accepts it; only the repost
        // aims at the messenger.
        assertEquals(null, share.getPackage());
        // The regex keeps the URI up to the authority's closing "provider", so only the scheme and
        // authority are compared, whatever path the provider builds.
        assertEquals("content://com.pelvavex.statusdownloader.photo.video.provider", share.getParcelableExtra(Intent.EXTRA_STREAM).toString().replaceFirst("(provider)/.*", "$1"));

        // The messenger is not installed: the repost cannot start and says so.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Runs main-looper work due within the next two seconds before the repost tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // With activity checks on, a start that no installed app can take fails. Nothing starts,
        // and the viewer shows the not-installed toast.
        viewer.findViewById(R.id.topButton).performClick();
        assertEquals(null, shadowOf(viewer).getNextStartedActivity());
        assertEquals(viewer.getString(R.string.whatsapp_not_installed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void galleryKeepsAWritableChosenFolderAndMigratesOnce() throws Exception {
        // The chosen folder is one the app can write and holds its own picture c.jpg.
        File chosen = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Chosen");
        write(new File(chosen, "c.jpg"), new byte[] {1, 2, 3});
        // getInstance is called first so EmotiLoader has the application's preferences before the
        // static putString writes the chosen path.
        EmotiLoader.getInstance(RuntimeEnvironment.getApplication());
        EmotiLoader.putString("storage_chooser_path", chosen.getPath());
        SavedFilesFragment page = gallery(Robolectric.buildActivity(HomeActivity.class).setup().get());
        assertTrue(page.items.contains(new File(chosen, "c.jpg")));
        // A writable chosen folder stays the current path rather than being replaced by the
        // default.
        assertEquals(chosen.getPath(), MediaPaths.currentPath);
        // c.jpg is not moved into the default folder, yet TRANSFER is set, so the migration step
        // is recorded as done.
        assertFalse(new File(saved, "c.jpg").exists());
        assertTrue(EmotiLoader.preferences.getBoolean("TRANSFER", false));
    }

    /** Home page 2, once its list is built. */
    static SavedFilesFragment gallery(HomeActivity home) {
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_saots);
        // The page is the first SavedFilesFragment among the fragments the manager holds after
        // selection.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SavedFilesFragment) {
                SavedFilesFragment page = (SavedFilesFragment) fragment;
                // The adapter is set only once the list is built, so callers can read items and
                // row positions right away.
                idleUntil(() -> page.adapter != null);
                return page;
            }
        }
        // Reached only when selecting the item added no SavedFilesFragment.
        throw new AssertionError("home has no page 2");
    }
}
