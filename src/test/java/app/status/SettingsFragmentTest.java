/*
 * Robolectric tests of Home's settings page. The first test picks a language in the dialog, checks
 * that the choice is stored and that Home restarts in that locale. The second test fills the cache
 * folder, reads the size Home shows, clears the cache, and checks the folder, the toast and the
 * new size. Tests wait by advancing the main looper's fake clock, or with Device.idleUntil where a
 * text is filled in only later.
 */
package app.status;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.statusdownloader.photo.video.MyActivity.HomeActivity;
import com.pelvavex.statusdownloader.photo.video.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Home's settings page (page 3). */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    /**
     * The application context, used to read and write the preferences file named after the
     * package, outside any activity.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void messengerFolders() {
        // Each test starts with the messenger folders in place before Home is built.
        Device.messengerFolders();
    }

    private static void idle() {
        // Runs the main looper's tasks due within one second of fake time, so posted clicks,
        // dialogs and restarts happen before the next assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static String cacheSize(HomeActivity home) {
        TextView size = home.findViewById(R.id.statues_title);
        // The size is filled in after Home starts, so this waits for any non-empty text; a caller
        // that needs a fresh value must blank the text first.
        Device.idleUntil(() -> size.getText().length() > 0);
        return size.getText().toString();
    }

    @Test
    public void languageDialogRestartsHomeInTheChosenLanguage() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        // Home starts in English, so the later check of French shows that the choice took effect.
        assertEquals("en", home.getResources().getConfiguration().getLocales().get(0).getLanguage());

        home.findViewById(R.id.card3).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView languages = dialog.findViewById(R.id.languagesRecyclerList);
        // The fourth entry of the list, which the checks below show is stored as "fr" at index 3.
        languages.findViewHolderForAdapterPosition(3).itemView.performClick();
        idle();
        dialog.findViewById(R.id.dialog_ok).performClick();
        idle();

        // The choice is kept in two forms, the language code and its position in the list.
        assertEquals("fr", context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString("selected_language", null));
        assertEquals(3, context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getInt("selected_language_index", -1));
        // Applying a language finishes Home and starts it again; the restart intent is then fed to
        // a new Home to check the locale it takes.
        assertTrue(home.isFinishing());
        Intent restart = shadowOf(home).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), restart.getComponent().getClassName());
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class, restart).setup().get();
        assertEquals("fr", again.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("Langue", ((TextView) ((ViewGroup) again.findViewById(R.id.card3)).getChildAt(0)).getText().toString());
    }

    @Test
    public void clearCacheEmptiesTheCacheFolderAndShowsTheNewSize() throws IOException {
        // Home clears the cache itself at most every three days; the last time was now.
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit()
                .putLong("TODAY_DATE", System.currentTimeMillis()).commit();
        // 1536 bytes in a subfolder, which shows as 1536 / 1024 = "1.50 KB", proving the size
        // counts nested files.
        File images = new File(context.getCacheDir(), "images");
        images.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(images, "thumb"))) {
            out.write(new byte[1536]);
        }
        // An empty file at the cache root: it adds nothing to the size, but clearing must still
        // remove it.
        new File(context.getCacheDir(), "loose").createNewFile();

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals("1.50 KB", cacheSize(home));

        ((TextView) home.findViewById(R.id.statues_title)).setText("");
        // card6 is the clear-cache entry; its text was blanked just before, so cacheSize waits for
        // the recomputed value.
        home.findViewById(R.id.card6).performClick();
        idle();

        // Not even the images folder remains; the cache root has no entries at all.
        assertArrayEquals(new String[0], home.getCacheDir().list());
        assertEquals(home.getString(R.string.cache_cleared), ShadowToast.getTextOfLatestToast());
        assertEquals("0 Bytes", cacheSize(home));
    }
}
