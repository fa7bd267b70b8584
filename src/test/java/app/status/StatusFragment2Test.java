package app.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelvavex.statusdownloader.photo.video.MyActivity.ActivitySplash;
import com.pelvavex.statusdownloader.photo.video.MyActivity.FullStatusActivity;
import com.pelvavex.statusdownloader.photo.video.MyActivity.HomeActivity;
import com.pelvavex.statusdownloader.photo.video.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** The copier (NotificationsWorker) and home page 1, the statuses the messenger has removed. */
@RunWith(RobolectricTestRunner.class)
public class StatusFragment2Test {
    @Test
    public void copierKeepsStatusesThatPageOneListsOnceRemoved() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File statuses = new File(Environment.getExternalStorageDirectory(), "Android/media/com.whatsapp/WhatsApp/Media/.Statuses");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        write(new File(statuses, "kept.jpg"));
        write(new File(statuses, "gone.jpg"));
        Robolectric.buildActivity(ActivitySplash.class).setup();

        // The splash enqueued the periodic copier; WorkManager runs it once its constraints are met.
        List<WorkInfo> copier = WorkManager.getInstance(context).getWorkInfosForUniqueWork("copier").get();
        assertEquals(1, copier.size());
        WorkManagerImpl.getInstance(context).startWork(copier.get(0).getId().toString());
        File copies = new File(context.getExternalFilesDir(null), "Statues");
        waitFor(() -> new File(copies, "kept.jpg").length() == 3 && new File(copies, "gone.jpg").length() == 3);

        new File(statuses, "gone.jpg").delete();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_whatsApp_business);
        StatusFragment2 page = page(home);
        waitFor(() -> page.mediaAdapter != null);
        assertEquals(1, page.mediaAdapter.getItemCount());
        assertEquals(new File(copies, "gone.jpg"), page.mediaAdapter.items.get(0));

        page.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent viewer = shadowOf(home).getNextStartedActivity();
        assertEquals(FullStatusActivity.class.getName(), viewer.getComponent().getClassName());
        assertTrue(viewer.getBooleanExtra("IS_OLDER", false));
        assertEquals(new File(copies, "gone.jpg").getAbsolutePath(), viewer.getStringArrayListExtra("FILES_LIST").get(0));
    }

    private static StatusFragment2 page(HomeActivity home) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof StatusFragment2) {
                return (StatusFragment2) fragment;
            }
        }
        throw new AssertionError("home has no page 1");
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    static void write(File file) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[] {1, 2, 3});
        }
    }
}
