/*
 * Robolectric tests of Home's status page, where the messenger's statuses are listed by variant
 * and type. Each test prepares the device state, puts files named for their tab into a status
 * folder, then starts Home and grants the folder through the access prompt and the tree picker, as
 * a user would. tab() moves the pager and waits until that index's list fragment is resumed and
 * loaded. The tests then compare file names or contents, drive selection through the static action
 * mode, and check what the list, the warning and the started intents show.
 */
package app.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.pelvavex.statusdownloader.photo.video.MyActivity.AudioActivity;
import com.pelvavex.statusdownloader.photo.video.MyActivity.HomeActivity;
import com.pelvavex.statusdownloader.photo.video.R;
import com.pelvavex.statusdownloader.photo.video.launch.ExternalStorageDocuments;

import app.click.MediaPaths;
import app.tasks.TaskRunnable;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Home page 0: the messenger's statuses by variant and type. On SDK 35 the app reads the folder
 * through a tree grant from the folder picker; the host registers the system's documents provider.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StatusFragmentTest {
    /**
     * The folder returned by Device.messengerFolders for this test; files are put into it, and it
     * is read back after deletes.
     */
    private File statuses;

    @Before
    public void setUp() {
        statuses = Device.messengerFolders();
        prepareDevice();
    }

    /** The documents provider, the media permissions granted, and the app's state of a fresh process. */
    public static void prepareDevice() {
        Context context = RuntimeEnvironment.getApplication();
        // Lets the tree URIs that the picker returns resolve to files under external storage.
        ExternalStorageDocuments.install(context);
        // Grants the newer media read permissions, including the partial-access one; the
        // denied-permission test withdraws only that last one.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
        // Robolectric keeps the app's static fields from test to test, where a device starts a
        // new process: the folder-access prompt has not been shown yet, and FileProvider has not
        // yet read the storage roots, which lie elsewhere in each test.
        StatusFragment.accessDialogShown = false;
        Device.freshFileProvider();
    }

    /** Files named as given, each holding its own name. */
    public static void putStatuses(File folder, String... names) throws IOException {
        for (String name : names) {
            // Each file holds its own name as bytes, so contents() can match a saved copy to its
            // source whatever the copy is called.
            Device.write(new File(folder, name), name.getBytes());
        }
    }

    /** Starts Home and grants the folder as the user does: the access prompt, then the picker. */
    public static HomeActivity homeWithGrantedFolder(String folder) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The access prompt appears only after Home's first pass, so this waits for any dialog
        // before clicking.
        Device.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        // The prompt's button opens the folder picker, which the test requires to be the tree
        // picker.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_status_list_denied_storage_permission).performClick();
        Intent picker = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        // Answers the picker as the system would: a tree URI for the folder plus a read grant,
        // delivered to Home's result handler.
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK,
                new Intent().setData(ExternalStorageDocuments.treeUri(folder)).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
        // Returns without waiting for any list to load; callers use tab() for that.
        return home;
    }

    /** The list of the given tab of the status page, once it has loaded. */
    public static StatusListFragment tab(HomeActivity home, int index) {
        // Loaded means not refreshing, progress bar gone, and either an adapter set or the empty
        // message shown.
        return tab(home, index, list -> !list.swipeRefresh.isRefreshing() && list.progressBar.getVisibility() == View.GONE
                && (list.adapter != null || list.emptyMessageView.getVisibility() == View.VISIBLE));
    }

    private static StatusListFragment tab(HomeActivity home, int index, Predicate<StatusListFragment> shown) {
        // No smooth scroll, so the page changes without waiting for an animation.
        StatusFragment.instance.viewPager.setCurrentItem(index, false);
        // A one-element array lets the polling lambda hand the fragment back.
        StatusListFragment[] found = new StatusListFragment[1];
        Device.idleUntil(() -> {
            for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
                // The pager can hold several list fragments at once, so only a resumed one with
                // the wanted index counts; the fragments are scanned again on each poll, so a
                // newer instance is picked up after a reload.
                if (fragment instanceof StatusListFragment && fragment.isResumed() && ((StatusListFragment) fragment).index == index) {
                    found[0] = (StatusListFragment) fragment;
                }
            }
            return found[0] != null && shown.test(found[0]);
        });
        return found[0];
    }

    /** The file names of a list, sorted. */
    private static List<String> names(List<?> items) {
        List<String> names = new ArrayList<>();
        for (Object item : items) {
            // Lists read through the documents tree hold Uris, whose path ends in the file name,
            // while lists read directly hold Files.
            names.add(item instanceof Uri ? new File(((Uri) item).getPath()).getName() : ((File) item).getName());
        }
        // Natural order, so the adapter's own order does not affect the comparison.
        names.sort(null);
        return names;
    }

    /** What the files hold, sorted: each saved copy holds the name of the status it came from. */
    private static List<String> contents(List<File> files) throws IOException {
        List<String> contents = new ArrayList<>();
        for (File file : files) {
            contents.add(new String(Files.readAllBytes(file.toPath())));
        }
        contents.sort(null);
        return contents;
    }

    private static View cell(StatusListFragment list, int position) {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, and
        // this then throws.
        return list.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.rl_item_layout);
    }

    @Test
    public void grantedFolderListsImagesAndVideosInTheirTabs() throws IOException {
        // .nomedia must appear in no tab; the jpgs belong in tab 0 and the mp4 in tab 1, which
        // leaves tab 2 empty.
        putStatuses(statuses, "a.jpg", "b.jpg", "c.mp4", ".nomedia");
        HomeActivity home = homeWithGrantedFolder(Device.STATUSES);

        StatusListFragment images = tab(home, 0);
        assertEquals(Arrays.asList("a.jpg", "b.jpg"), names(images.adapter.items));
        assertEquals(View.VISIBLE, images.listLayout.getVisibility());
        assertEquals(Arrays.asList("c.mp4"), names(tab(home, 1).adapter.items));
        // A tab with nothing to list shows its scroll view, neither the list layout nor the permission warning.
        StatusListFragment empty = tab(home, 2);
        assertEquals(View.VISIBLE, empty.emptyMessageView.getVisibility());
        assertEquals(View.GONE, empty.listLayout.getVisibility());
        assertEquals(View.GONE, empty.storagePermissionWarning.getVisibility());
    }

    @Test
    public void multiSelectSharesSavesTwoAndDeletesOne() throws IOException {
        putStatuses(statuses, "a.jpg", "b.jpg", "c.mp4");
        HomeActivity home = homeWithGrantedFolder(Device.STATUSES);
        StatusListFragment images = tab(home, 0);

        // A long click starts the action mode with cell 0 selected, and a plain click then adds
        // cell 1.
        cell(images, 0).performLongClick();
        cell(images, 1).performClick();
        // The menu action is run directly on the action mode, which is held in a static field.
        assertTrue(StatusListFragment.actionMode.getMenu().performIdentifierAction(R.id.action_share, 0));
        shadowOf(Looper.getMainLooper()).idle();
        Intent shared = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, shared.getAction());
        // With both images selected, the shared streams equal the adapter's items in adapter
        // order.
        assertEquals(images.adapter.items, shared.getParcelableArrayListExtra(Intent.EXTRA_STREAM));

        cell(images, 0).performLongClick();
        cell(images, 1).performClick();
        assertTrue(StatusListFragment.actionMode.getMenu().performIdentifierAction(R.id.action_save, 0));
        // The save is complete once the action mode is cleared.
        Device.idleUntil(() -> StatusListFragment.actionMode == null);
        // Saved copies are matched by content rather than name: each holds the name of the status
        // it came from.
        assertEquals(Arrays.asList("a.jpg", "b.jpg"), contents(Arrays.asList(new File(MediaPaths.currentPath).listFiles())));

        cell(images, 0).performLongClick();
        assertTrue(StatusListFragment.actionMode.getMenu().performIdentifierAction(R.id.action_delete, 0));
        // Deleting asks for confirmation first; the positive button goes ahead.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Device.idleUntil(() -> StatusListFragment.actionMode == null);
        // Of the three files, 2 remain: one jpg and c.mp4.
        assertEquals(2, statuses.list().length);
        // The jpg left on disk must be the single item the adapter still lists.
        assertEquals(names(images.adapter.items), names(Arrays.asList(statuses.listFiles((dir, name) -> name.endsWith(".jpg")))));
        assertEquals(1, images.adapter.getItemCount());
    }

    @Test
    public void soundsSavedFromASelectionAreListedOnTheSavedPageAndPlay() throws IOException {
        putStatuses(statuses, "a.opus", "b.opus");
        HomeActivity home = homeWithGrantedFolder(Device.STATUSES);
        // Tab 2 is the audio tab, which lists the .opus files.
        StatusListFragment audio = tab(home, 2);

        cell(audio, 0).performLongClick();
        cell(audio, 1).performClick();
        assertTrue(StatusListFragment.actionMode.getMenu().performIdentifierAction(R.id.action_save, 0));
        Device.idleUntil(() -> StatusListFragment.actionMode == null);

        SavedFilesFragment page = SavedFilesFragmentTest.gallery(home);
        // The saved page fills in later, so this waits until it holds both copies.
        Device.idleUntil(() -> page.adapter.getItemCount() == 2);
        assertEquals(Arrays.asList("a.opus", "b.opus"), contents(page.items));

        // Tapping a thumbnail opens the audio player with the saved files' paths, the tapped one
        // first.
        page.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_saved_thumbnail).performClick();
        Intent play = shadowOf(home).getNextStartedActivity();
        assertEquals(AudioActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(page.items.get(0).getPath(), play.getStringArrayListExtra("FILES_LIST").get(0));
    }

    @Test
    public void refreshListsAStatusThatCameSince() throws IOException {
        putStatuses(statuses, "a.jpg");
        HomeActivity home = homeWithGrantedFolder(Device.STATUSES);
        StatusListFragment images = tab(home, 0);
        // Added after the first load, so only a reload can list it.
        putStatuses(statuses, "b.jpg");

        // Called directly, as a swipe would call it.
        images.onRefresh();
        StatusListFragment refreshed = tab(home, 0);
        assertEquals(Arrays.asList("a.jpg", "b.jpg"), names(refreshed.adapter.items));
    }

    @Test
    public void aStatusThatComesAfterTheTabIsShownAgainReloadsItOnce() throws Exception {
        putStatuses(statuses, "a.jpg");
        HomeActivity home = homeWithGrantedFolder(Device.STATUSES);
        // Showing the images tab, leaving it, and showing it again is where a second watcher on
        // the folder could be started.
        tab(home, 0);
        tab(home, 1);
        StatusListFragment images = tab(home, 0);
        // Each running folder watcher posts its reload through the list's handler.
        int[] reloads = new int[1];
        // Counts only messages whose callback is a TaskRunnable, that is, the reloads the watchers
        // post; other messages pass through uncounted.
        images.mainHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public boolean sendMessageAtTime(Message message, long uptimeMillis) {
                reloads[0] += message.getCallback() instanceof TaskRunnable ? 1 : 0;
                return super.sendMessageAtTime(message, uptimeMillis);
            }
        };
        putStatuses(statuses, "b.jpg");
        // Waits until the new file is listed, which needs at least one reload.
        Device.idleUntil(() -> images.adapter.items.size() == 2);
        // Time for a second watcher, were one still running, to report the file too.
        Thread.sleep(500);
        // Runs anything a late watcher posted during the real-time sleep, so that a second reload
        // would be counted too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, reloads[0]);
    }

    /** A device whose system does not keep the folder's grant across restarts. */
    @Implements(ContentResolver.class)
    public static class UnkeptGrants extends ShadowContentResolver {
        @Implementation
        @Override
        protected void takePersistableUriPermission(Uri uri, int modeFlags) {
            // Each attempt to keep the grant fails, as on a system that holds no grant to keep;
            // only the test that names this shadow in its config uses it.
            throw new SecurityException("No persistable permission grants found for " + uri);
        }
    }

    @Test
    @Config(shadows = UnkeptGrants.class)
    public void aFolderGrantThatCannotBeKeptLeavesTheWarningShown() {
        HomeActivity home = homeWithGrantedFolder(Device.STATUSES);
        // The list never loads here, so the wait is for the warning itself.
        StatusListFragment images = tab(home, 0, list -> list.storagePermissionWarning.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, images.storagePermissionWarning.getVisibility());
    }

    @Test
    public void anotherVariantListsItsFolderAndStaysChosen() throws IOException {
        // The statuses folder of the business variant, relative to external storage.
        String business = "Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses";
        putStatuses(new File(Environment.getExternalStorageDirectory(), business), "w.jpg");
        putStatuses(statuses, "a.jpg");
        HomeActivity home = homeWithGrantedFolder(Device.STATUSES);
        tab(home, 0);
        // Granted earlier through the picker of that variant's list.
        home.getContentResolver().takePersistableUriPermission(ExternalStorageDocuments.treeUri(business), Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // The second entry of the dropdown is picked.
        StatusFragment.instance.folderDropdown.getOnItemClickListener().onItemClick(null, null, 1, 1);
        // After the pick, tab 0 lists only that variant's file, not a.jpg.
        assertEquals(Arrays.asList("w.jpg"), names(tab(home, 0).adapter.items));

        // A second Home, started without the prompt or picker, still lists the variant and shows
        // its label, so both the choice and its grant outlive the first activity.
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(Arrays.asList("w.jpg"), names(tab(again, 0).adapter.items));
        assertEquals("wa Business", StatusFragment.instance.folderDropdown.getText().toString());
    }

    @Test
    public void deniedMediaPermissionShowsTheStorageWarning() throws IOException {
        putStatuses(statuses, "a.jpg");
        // Only the partial-access permission is withdrawn, and it is the one the result below
        // denies.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // With a media permission missing, the prompt offers to grant access instead of opening
        // the picker.
        Device.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_status_list_need_storage_permission_grant_access).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        // A new int array holds zeros, which is PERMISSION_GRANTED, so only the last permission
        // requested comes back denied.
        int[] results = new int[request.requestedPermissions.length];
        results[results.length - 1] = PackageManager.PERMISSION_DENIED;
        // The result is handed to Home directly, as the system would after the permission dialog.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);

        StatusListFragment images = tab(home, 0, list -> list.storagePermissionWarning.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, images.storagePermissionWarning.getVisibility());
        // Besides the warning in the list, Home reports the denial with this toast.
        assertEquals(home.getString(R.string.toast_message_10), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Before scoped storage the folder is read as plain files, with the storage permission alone.
     * The host has only SDK 35's framework, so the device reports Android 10 through the version
     * number that the app's storage checks read.
     */
    @Test
    public void beforeScopedStorageTheFolderIsListedDirectly() throws IOException {
        // The messenger's folder as it lay before scoped storage, read here as plain files.
        File legacy = new File(Environment.getExternalStorageDirectory(), Device.LEGACY_STATUSES);
        putStatuses(legacy, "a.jpg", "b.jpg", "c.mp4", ".nomedia");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The real value is saved so that the finally block restores it; Robolectric keeps static
        // fields from test to test.
        int sdk = Build.VERSION.SDK_INT;
        // Q is Android 10, the version the app's storage checks now read.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.Q);
        try {
            // No access prompt or picker: the permission grant alone is enough to list the folder.
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

            assertEquals(Arrays.asList("a.jpg", "b.jpg"), names(tab(home, 0).adapter.items));
            // Items are plain Files from the folder itself.
            assertEquals(legacy, ((File) tab(home, 1).adapter.items.get(0)).getParentFile());
            assertEquals(1, tab(home, 1).adapter.getItemCount());

            // A shared status goes out as a content URI of the app's provider, readable by the receiver.
            StatusListFragment images = tab(home, 0);
            cell(images, 0).performLongClick();
            assertTrue(StatusListFragment.actionMode.getMenu().performIdentifierAction(R.id.action_share, 0));
            Intent shared = shadowOf(home).getNextStartedActivity();
            // The stream is the file's content URI under the app's provider authority, not a file
            // path.
            assertEquals(Arrays.asList(FileProvider.getUriForFile(home, "com.pelvavex.statusdownloader.photo.video.provider", (File) images.adapter.items.get(0))),
                    shared.getParcelableArrayListExtra(Intent.EXTRA_STREAM));
            // The read-grant bit must be set, whatever other flags the intent carries.
            assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, shared.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } finally {
            // Restored even when an assertion fails, so later tests see the real SDK level.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
