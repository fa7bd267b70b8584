/*
 * Runs the app headless under Robolectric as a walk through its screens, starting at
 * ActivitySplash on a device prepared with status files. Each screen gets five seconds of looper
 * time, then has its shown texts, lists, pagers and latest toast printed. The walk then takes the
 * next intent that the screen or the application started and builds that activity with it.
 * Finishing activities are taken down to destroyed and dropped from the running list before the
 * next one starts. The walk stops when nothing is started, when the intent has no component, or
 * after 20 screens.
 */
package com.pelvavex.statusdownloader.photo.video.launch;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.pelvavex.statusdownloader.photo.video.MyActivity.ActivitySplash;

import app.status.Device;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The host's part of a start: launches the launcher activity, runs the main looper, starts each
 * activity that the app starts as the system would, and prints what each screen shows. Not matched
 * by Surefire's includes (*Test), so only AppMain or -Dtest=AppSession runs it.
 * -DfirstRun=false starts on a device where the first run is already done.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class AppSession {
    @Test
    public void run() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        prepareDevice(context);
        List<ActivityController<? extends Activity>> running = new ArrayList<>();
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(ActivitySplash.class).setup();
        running.add(controller);
        // The cap of 20 screens ends the walk if screens keep starting one another.
        for (int screen = 0; screen < 20 && controller != null; screen++) {
            Activity activity = controller.get();
            // Fifty steps of 100 ms move the clock five seconds on, running the posted and delayed
            // work of the screen within that time.
            for (int i = 0; i < 50; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            print(activity, screen);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                // Falls back to the application's shadow for starts made through the application
                // context instead of the activity.
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            // An intent with no component names no app class to build, so the walk prints it and
            // ends there.
            if (next == null || next.getComponent() == null) {
                if (next != null) {
                    System.out.println("started (not an app screen): " + next);
                }
                break;
            }
            System.out.println("started: " + next.getComponent().getClassName());
            // Activities that called finish are paused, stopped and destroyed, so their lifecycle
            // runs out; ones still running stay in the list beneath the new screen.
            for (ActivityController<? extends Activity> c : running) {
                if (c.get().isFinishing()) {
                    c.pause().stop().destroy();
                }
            }
            // Only controllers whose activity is now destroyed are dropped.
            running.removeIf(c -> c.get().isDestroyed());
            controller = Robolectric.buildActivity(activityClass(next), next).setup();
            running.add(controller);
        }
    }

    /** A device whose messenger keeps two pictures and a video in its status folders. */
    private static void prepareDevice(Context context) throws IOException {
        ExternalStorageDocuments.install(context);
        // Only with -DfirstRun=false: the first-run flag is written as done, and the grants the
        // first run would have left are made here.
        if ("false".equals(System.getProperty("firstRun"))) {
            context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit()
                    .putBoolean("firstTimeOpenApp", false).commit();
            // Granted on the first run: the media permissions and, through the folder picker, the
            // messenger's status folder.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO,
                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
            // Takes the persisted read grant on the status folder's tree Uri, as the folder picker
            // would have left it.
            context.getContentResolver().takePersistableUriPermission(
                    ExternalStorageDocuments.treeUri(Device.STATUSES),
                    Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        // Both status folders get the same three files, three bytes each, under the external
        // storage root.
        for (String folder : new String[] {Device.LEGACY_STATUSES, Device.STATUSES}) {
            for (String name : new String[] {"status1.jpg", "status2.jpg", "status3.mp4"}) {
                Device.write(new File(Environment.getExternalStorageDirectory(), folder + "/" + name), new byte[] {1, 2, 3});
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // The cast is unchecked; a component that is not an Activity would fail only when the
            // next screen is built.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("No such screen in the build: " + intent, e);
        }
    }

    private static void print(Activity activity, int screen) {
        System.out.println("== screen " + screen + ": " + activity.getClass().getName());
        // Starts from the decor view, so everything in the window is walked.
        View root = activity.getWindow().getDecorView();
        dump(root);
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    private static void dump(View view) {
        // A hidden view is skipped along with its subtree; isShown is also false under a hidden
        // parent.
        if (!view.isShown()) {
            return;
        }
        // A view prints at most one of its text, list size or pager position, and empty text
        // prints nothing. Lists and pagers report their adapter's counts, not what is laid out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   text: " + ((TextView) view).getText());
        } else if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            System.out.println("   list: " + ((RecyclerView) view).getAdapter().getItemCount() + " items");
        } else if (view instanceof ViewPager2 && ((ViewPager2) view).getAdapter() != null) {
            System.out.println("   pager: page " + ((ViewPager2) view).getCurrentItem() + " of " + ((ViewPager2) view).getAdapter().getItemCount());
        }
        // Children are walked whatever their parent printed, so the texts inside list rows and
        // pager pages print too.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i));
            }
        }
    }
}
