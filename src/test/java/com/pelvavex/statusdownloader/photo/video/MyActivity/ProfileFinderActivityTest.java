/*
 * Checks the profile finder on a device with only the business messenger installed. Its entry
 * shows and the other hides, and tapping the entry after typing a number starts the business
 * messenger's conversation with that number as the jid.
 */
package com.pelvavex.statusdownloader.photo.video.MyActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;

import app.status.Device;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProfileFinderActivityTest {
    @Test
    public void withOnlyTheBusinessMessengerItsEntryOpensTheChat() throws Exception {
        PackageInfo business = new PackageInfo();
        business.packageName = "com.whatsapp.w4b";
        // Only the business package is installed, so the regular messenger's entry must hide.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(business);
        ProfileFinderActivity finder = Robolectric.buildActivity(ProfileFinderActivity.class,
                Device.shortcut("profile_finder")).setup().get();
        assertEquals(View.GONE, finder.whatsAppLayout.getVisibility());
        assertEquals(View.VISIBLE, finder.businessLayout.getVisibility());

        finder.searchInput.setText("2025550123");
        finder.businessLayout.performClick();
        // Moves the looper one second on, so work posted by the click runs before the started
        // intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        android.content.Intent chat = shadowOf(finder).getNextStartedActivity();
        assertEquals("com.whatsapp.w4b/com.whatsapp.Conversation", chat.getComponent().flattenToString());
        // The typed ten digits come back with a leading 1: "2025550123" becomes "12025550123",
        // then the @s.whatsapp.net suffix.
        assertEquals("12025550123@s.whatsapp.net", chat.getStringExtra("jid"));
    }
}
