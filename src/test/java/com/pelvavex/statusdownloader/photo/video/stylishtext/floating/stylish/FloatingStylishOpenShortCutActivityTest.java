/*
 * Drives the floating-bubble shortcut end to end. The bubble button on the hub screen starts the
 * shortcut activity. Without overlay permission, that activity opens the system overlay-permission
 * screen for a result and stays alive. Once permission is granted and the result comes back, it
 * starts the bubble service and finishes. The permission flag is switched between steps, so the
 * same activity sees permission denied at launch and granted when the result arrives.
 */
package com.pelvavex.statusdownloader.photo.video.stylishtext.floating.stylish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.pelvavex.statusdownloader.photo.video.R;
import com.pelvavex.statusdownloader.photo.video.stylishtext.activities.StylishTextMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class FloatingStylishOpenShortCutActivityTest {
    @Test
    public void theHubButtonAsksForTheOverlayPermissionThenStartsTheBubble() {
        StylishTextMainActivity hub = Robolectric.buildActivity(StylishTextMainActivity.class).setup().get();
        // Selecting the drawer item brings up the screen that holds the bubble button. The main
        // looper is idled next so any work posted by the selection runs before the button is
        // looked up.
        hub.navigationView.getMenu().performIdentifierAction(R.id.nav_floating_bubble, 0);
        shadowOf(Looper.getMainLooper()).idle();
        hub.findViewById(R.id.floatingBubbleButton).performClick();
        // The click is expected to start an activity rather than the service. Its intent is reused
        // below to launch the shortcut activity the way the click would.
        Intent shortcut = shadowOf(hub).getNextStartedActivity();
        assertEquals(FloatingStylishOpenShortCutActivity.class.getName(), shortcut.getComponent().getClassName());

        // Overlay permission is denied before setup so the activity takes its permission-request
        // path while it starts.
        ShadowSettings.setCanDrawOverlays(false);
        FloatingStylishOpenShortCutActivity activity = Robolectric.buildActivity(FloatingStylishOpenShortCutActivity.class, shortcut).setup().get();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("android.settings.action.MANAGE_OVERLAY_PERMISSION", request.intent.getAction());
        // 10001 is the request code the shortcut activity uses for this request, and the returned
        // result is delivered under it.
        assertEquals(10001, request.requestCode);
        assertFalse("it waits for the permission screen's result", activity.isFinishing());

        ShadowSettings.setCanDrawOverlays(true);
        // The flag is granted before RESULT_OK is delivered. The assertions below expect the
        // service start and the finish to follow from this result.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertEquals(FloatingStylishService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
