/*
 * Exercises Home across its main behaviours. These are the start page and the save folder it sets;
 * the bottom navigation and pager kept in step; the exit prompt on back; and the rate prompt
 * driven by launch count and first-launch date in the apprater preferences. The suite also covers
 * the thumbnail-cache wipe keyed on the TODAY_DATE preference and the toast on a refused media
 * permission. Each open builds a new Home, so every call counts as one more launch for the
 * preference-driven checks. shownAlert and assertPageShown read state from the shown dialogs and
 * the fragment manager.
 */
package com.pelvavex.statusdownloader.photo.video.MyActivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.click.MediaPaths;
import app.status.Device;
import app.status.SettingsFragment;
import app.status.StatusFragment;
import app.status.OldStatusesFragment;
import app.status.SavedFilesFragment;

import com.pelvavex.statusdownloader.photo.video.R;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void device() {
        // Creates the messenger's status folders before each test, so Home starts on a device that
        // has them.
        Device.messengerFolders();
    }

    private static void idle() {
        // Runs only tasks already due on the main looper; unlike idleFor, it does not move the
        // clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static HomeActivity open() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        return home;
    }

    /** The AlertDialog on screen with this title, or null (the status page may show dialogs of its own). */
    private AlertDialog shownAlert(int title) {
        // ShadowDialog keeps every dialog shown so far, so only those still showing are matched,
        // by the framework's alertTitle view. With several matches, the last one in the list is
        // returned.
        AlertDialog found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing()) {
                TextView titleView = dialog.findViewById(R.id.alertTitle);
                if (titleView != null && context.getString(title).contentEquals(titleView.getText())) {
                    found = (AlertDialog) dialog;
                }
            }
        }
        return found;
    }

    private static void assertPageShown(HomeActivity home, int page, Class<? extends Fragment> kind) {
        // Checks the pager position first, then that the page's holder, the fragment whose root
        // view sits in it, that fragment's class, its resumed state and its visibility all agree.
        assertEquals(page, home.viewPager.getCurrentItem());
        // The page's holder in ViewPager2's RecyclerView holds the view of the page's fragment.
        RecyclerView pages = (RecyclerView) home.viewPager.getChildAt(0);
        RecyclerView.ViewHolder holder = pages.findViewHolderForAdapterPosition(page);
        assertNotNull("page " + page + " is laid out", holder);
        // The holder's item view is a frame whose first child is the hosted fragment's view.
        View pageView = ((ViewGroup) holder.itemView).getChildAt(0);
        Fragment shown = null;
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            // Identity comparison picks the fragment hosted on this very page, not another one the
            // manager also holds.
            if (fragment.getView() != null && fragment.getView() == pageView) {
                shown = fragment;
            }
        }
        assertNotNull("page " + page + " shows a fragment", shown);
        assertEquals(kind, shown.getClass());
        // isShown also requires every parent view to be visible, so an offscreen or hidden page
        // fails here.
        assertTrue(shown.isResumed());
        assertTrue(pageView.isShown());
    }

    @Test
    public void opensOnTheStatusPageAndEachNavItemSelectsItsPage() {
        HomeActivity home = open();
        assertPageShown(home, 0, StatusFragment.class);
        assertEquals(R.id.nav_whatsApp, home.bottomNav.getSelectedItemId());
        // On first open Home sets MediaPaths.currentPath to the app-named folder under public
        // Pictures and creates that folder.
        File saveFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), context.getString(R.string.app_name));
        assertEquals(saveFolder.getPath(), MediaPaths.currentPath);
        assertTrue(saveFolder.isDirectory());

        // Parallel arrays: each nav item, the page it must select, and the fragment class expected
        // there. The last entry returns to page 0.
        int[] items = {R.id.nav_whatsApp_business, R.id.nav_saots, R.id.nav_whatsApp_tools, R.id.nav_whatsApp};
        int[] pages = {1, 2, 3, 0};
        Class<?>[] kinds = {OldStatusesFragment.class, SavedFilesFragment.class, SettingsFragment.class, StatusFragment.class};
        for (int i = 0; i < items.length; i++) {
            home.findViewById(items[i]).performClick();
            idle();
            assertPageShown(home, pages[i], kinds[i].asSubclass(Fragment.class));
            assertEquals(items[i], home.bottomNav.getSelectedItemId());
        }

        // Moving the pager checks the nav item of the page.
        home.viewPager.setCurrentItem(2, false);
        idle();
        // Page 2 is the third menu item, so it becomes checked and the first one does not.
        assertTrue(home.bottomNav.getMenu().getItem(2).isChecked());
        assertFalse(home.bottomNav.getMenu().getItem(0).isChecked());
    }

    @Test
    public void backShowsTheExitPromptAndExitLeavesTheApp() {
        HomeActivity home = open();
        home.getOnBackPressedDispatcher().onBackPressed();
        idle();
        // Back goes through the OnBackPressedDispatcher, which shows the prompt instead of
        // finishing.
        AlertDialog prompt = shownAlert(R.string.exit_title);
        assertNotNull("back shows the exit prompt", prompt);
        // The negative button only dismisses the prompt and leaves Home running.
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(prompt.isShowing());
        assertFalse(home.isFinishing());

        home.getOnBackPressedDispatcher().onBackPressed();
        idle();
        // A second back shows a new prompt, whose positive button finishes the activity.
        shownAlert(R.string.exit_title).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void ratePromptWaitsForItsLaunchesAndDaysThenRateOpensTheStoreForGood() {
        // Remote config: the prompt comes on the fifth launch, three days after the first.
        SharedPreferences rater = context.getSharedPreferences("apprater", Context.MODE_PRIVATE);
        // Stored values start at three launches, with the first launch four days back. This open
        // makes the fourth launch, which only raises the count: 3 stored plus 1 gives 4.
        rater.edit().putLong("launch_count", 3).putLong("date_firstlaunch", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(4)).commit();
        open();
        assertNull("fourth launch: no prompt yet", shownAlert(R.string.dialog_rate_title));
        assertEquals(4, rater.getLong("launch_count", 0));

        HomeActivity home = open();
        AlertDialog prompt = shownAlert(R.string.dialog_rate_title);
        assertNotNull("fifth launch, four days on: the prompt", prompt);
        // Rate opens this package's store page through a market: Uri and sets dontshowagain.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=" + context.getPackageName()), store.getData());
        assertTrue(rater.getBoolean("dontshowagain", false));

        // Once rated, later launches neither prompt nor count.
        ShadowDialog.reset();
        // Dialogs are reset so the old prompt cannot match. With dontshowagain set, the count
        // stays at 5, so launches are no longer counted.
        open();
        assertNull(shownAlert(R.string.dialog_rate_title));
        assertEquals(5, rater.getLong("launch_count", 0));
    }

    @Test
    public void ratePromptWaitsForItsDaysThenFeedbackWritesAMail() {
        SharedPreferences rater = context.getSharedPreferences("apprater", Context.MODE_PRIVATE);
        // Here the launch count is met on this open (4 stored, so this is the fifth), but only one
        // day has passed, so the day rule alone holds the prompt back.
        rater.edit().putLong("launch_count", 4).putLong("date_firstlaunch", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1)).commit();
        open();
        assertNull("fifth launch, one day on: no prompt yet", shownAlert(R.string.dialog_rate_title));

        // Three days and one second back, with the count now at 5 after the previous open: the
        // next open is past both thresholds.
        rater.edit().putLong("date_firstlaunch", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(3) - 1000).commit();
        HomeActivity home = open();
        // The negative button is the feedback choice. It starts a chooser wrapping a mailto SENDTO
        // intent with the app name in the subject, and it too sets dontshowagain.
        shownAlert(R.string.dialog_rate_title).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(Uri.parse("mailto:"), mail.getData());
        assertArrayEquals(new String[] {"feedback@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Feedback on " + context.getString(R.string.app_name) + " App", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(rater.getBoolean("dontshowagain", false));
    }

    @Test
    public void cacheIsWipedOnlyMoreThanThreeDaysAfterTheLastWipe() throws IOException {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        File cached = new File(new File(context.getCacheDir(), "thumbs"), "status1.jpg");
        cached.getParentFile().mkdirs();
        cached.createNewFile();
        // Three days and one second back still counts as three days: the cache stays and
        // TODAY_DATE is not rewritten.
        long threeDaysAgo = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(3) - 1000;
        prefs.edit().putLong("TODAY_DATE", threeDaysAgo).commit();
        open();
        assertTrue("three whole days: kept", cached.exists());
        assertEquals(threeDaysAgo, prefs.getLong("TODAY_DATE", 0));

        // Four days and one second back is past the limit. The thumbs file is deleted, and
        // TODAY_DATE is reset to the current time, checked as within one minute.
        prefs.edit().putLong("TODAY_DATE", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(4) - 1000).commit();
        open();
        assertFalse("four days: wiped", cached.exists());
        assertTrue(System.currentTimeMillis() - prefs.getLong("TODAY_DATE", 0) < TimeUnit.MINUTES.toMillis(1));
    }

    @Test
    public void storagePermissionDenialShowsTheToast() {
        HomeActivity home = open();
        String[] media = {Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO};
        // The status pages' save asks through Home's launcher (MediaAdapter.saveMedia).
        HomeActivity.permissionLauncher.launch(media);
        // The static launcher asks through Home, so the request is recorded on Home's shadow with
        // exactly the three media permissions.
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertArrayEquals(media, request.requestedPermissions);
        // The result is fed by hand with one of the three denied; that single denial is enough for
        // the denial toast.
        home.onRequestPermissionsResult(request.requestCode, media,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        idle();
        assertEquals(context.getString(R.string.permission_denied_this_app_won_t_work_without_storage_permission), ShadowToast.getTextOfLatestToast());

        // The toast count taken here lets the next step show that a fully granted launch adds
        // none.
        int toasts = ShadowToast.shownToastCount();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(media);
        // With all three granted beforehand, this second launch must add no toast.
        HomeActivity.permissionLauncher.launch(media);
        idle();
        assertEquals("all granted: no toast", toasts, ShadowToast.shownToastCount());
    }
}
