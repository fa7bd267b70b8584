/*
 * Checks where the splash screen leads. On a first run it opens the language screen. Once
 * firstTimeOpenApp is false in the package-named preferences, it opens Home as a new task that
 * replaces the old one.
 */
package com.pelvavex.statusdownloader.photo.video.MyActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActivitySplashTest {
    private static Intent startedFromSplash() {
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        // Five seconds of fake time on the main looper, so the splash's delayed start has run
        // before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("the splash went on to a screen", next);
        return next;
    }

    @Test
    public void firstRunGoesToLanguagesAndLaterRunsToHome() {
        assertEquals(MultiLanguageActivity.class.getName(), startedFromSplash().getComponent().getClassName());

        Context context = RuntimeEnvironment.getApplication();
        // Marks the first run as done, so the second splash takes the other branch.
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit()
                .putBoolean("firstTimeOpenApp", false).commit();
        Intent next = startedFromSplash();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // The flags must be exactly these two, with no others set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
    }
}
