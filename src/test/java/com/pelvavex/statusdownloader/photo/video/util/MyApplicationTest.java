package com.pelvavex.statusdownloader.photo.video.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import app.click.ForegroundObserver;
import app.status.Device;

import com.pelvavex.statusdownloader.photo.video.MyActivity.HomeActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {
    /** How often the app-open ad manager was asked to show on a return (it has no ad, so it says done at once). */
    private static long appOpenShows() {
        // Counts on this exact tag and message; changing either in the application makes every
        // count 0.
        return ShadowLog.getLogsForTag("MyApplication").stream().filter(log -> log.msg.equals("Resume app-open ad complete")).count();
    }

    /** The pause of ProcessLifecycleOwner waits 700 ms before it reports the app in the background. */
    private static void idleToBackground() {
        // One second is longer than the 700 ms delay, so the background report has been made.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * ProcessLifecycleOwner is one per class loader, and Robolectric keeps the loader between tests,
     * so it still holds the observers of earlier tests' applications; a process has one application.
     */
    @SuppressWarnings("unchecked")
    private static void dropObserversOfEarlierApplications(MyApplication app) throws ReflectiveOperationException {
        LifecycleRegistry registry = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        Field observers = LifecycleRegistry.class.getDeclaredField("mObserverMap");
        observers.setAccessible(true);
        List<LifecycleObserver> stale = new ArrayList<>();
        // Reads the registry's private observer map by reflection, so this breaks if the lifecycle
        // library renames that field.
        for (Map.Entry<LifecycleObserver, ?> entry : (Iterable<Map.Entry<LifecycleObserver, ?>>) observers.get(registry)) {
            // Observers are compared by identity: only those of other applications are dropped.
            if (entry.getKey() instanceof ForegroundObserver && ((ForegroundObserver) entry.getKey()).app != app) {
                stale.add(entry.getKey());
            }
        }
        // Removed after the loop because the map is being iterated above.
        stale.forEach(registry::removeObserver);
    }

    @Test
    public void returnToTheForegroundAsksForTheAppOpenAdUnlessOpenedWithUniqueId() throws ReflectiveOperationException {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        Device.messengerFolders();
        dropObserversOfEarlierApplications(app);
        // The system starts the manifest's process-lifecycle provider; Robolectric does not.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, app.getPackageName() + ".lifecycle-process");
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        ActivityController<HomeActivity> fromNotification = null;
        try {
            // The first setup counts as a return to the foreground, so one show is expected.
            idleToBackground();
            assertEquals("coming up is a return to the foreground", 1, appOpenShows());

            // Stop then idle puts the process in the background, so the restart is a second
            // return.
            home.pause().stop();
            idleToBackground();
            home.restart().resume();
            idleToBackground();
            assertEquals(2, appOpenShows());

            home.pause().stop().destroy();
            idleToBackground();
            // The same return, but opened with "unique_id", must not ask for the ad: the count
            // stays 2.
            Intent intent = new Intent(app, HomeActivity.class).putExtra("unique_id", "1");
            fromNotification = Robolectric.buildActivity(HomeActivity.class, intent).setup();
            idleToBackground();
            assertEquals("opened with unique_id: no app-open ad", 2, appOpenShows());
        } finally {
            // Later tests' applications add observers too: leave the process in the background.
            for (ActivityController<HomeActivity> controller : java.util.Arrays.asList(home, fromNotification)) {
                // fromNotification is null if its setup threw, and home was already destroyed
                // above, so destroy is not called twice.
                if (controller != null && !controller.get().isDestroyed()) {
                    controller.pause().stop().destroy();
                }
            }
            // Lets the delayed background report land before the next test starts.
            idleToBackground();
        }
    }
}
