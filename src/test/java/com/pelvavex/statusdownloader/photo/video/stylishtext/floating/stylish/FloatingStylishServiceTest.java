/*
 * Exercises the floating stylish service through its overlay windows. Each test starts the service
 * with an intent action and idles the main looper. It then drives touches on the bubble view and
 * checks which windows the WindowManager shadow holds, along with panel state and service fields.
 * ACTION_OPEN shows the panel at once, while a null action shows only the bubble. Fields such as
 * view, overlayView, containerLayout, panelView, containerParams and docked are read directly, so
 * they must stay reachable from this package.
 */
package com.pelvavex.statusdownloader.photo.video.stylishtext.floating.stylish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelvavex.statusdownloader.photo.video.R;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class FloatingStylishServiceTest {
    /**
     * Builds the service with the given action (null means none), runs onCreate and one start
     * command with flags 0 and start id 1, then idles. Posted and delayed work has finished before
     * the caller inspects the service.
     */
    private static ServiceController<FloatingStylishService> start(String action) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FloatingStylishService.class).setAction(action);
        ServiceController<FloatingStylishService> controller = Robolectric.buildService(FloatingStylishService.class, intent).create().startCommand(0, 1);
        idle();
        return controller;
    }

    /**
     * Returns the views currently added to the service's window manager, in the order the shadow
     * holds them, so tests can check which overlay windows exist.
     */
    private static List<View> windows(FloatingStylishService service) {
        WindowManager windowManager = (WindowManager) service.getSystemService(Context.WINDOW_SERVICE);
        return ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews();
    }

    /**
     * Advances the main looper clock by one second. A plain idle would run only tasks already due
     * and would skip work delayed into the near future.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Sends one MotionEvent with equal down and event times and meta state 0 to the bubble view,
     * then recycles it. The coordinates are passed to MotionEvent.obtain unchanged.
     */
    private static void touch(FloatingStylishService service, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        service.view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void openActionShowsThePanelAndTypingFillsTheStyles() {
        FloatingStylishService service = start("ACTION_OPEN").get();
        // The overlay window is expected to be added before the bubble container, so the list
        // order is part of the check.
        assertEquals(Arrays.asList(service.overlayView, service.containerLayout), windows(service));
        View panel = service.panelView;
        assertEquals(View.VISIBLE, service.overlayView.getVisibility());
        assertEquals(View.VISIBLE, panel.getVisibility());
        // Full alpha, within 0.01, shows the panel has reached its fully shown state after the
        // one-second idle.
        assertEquals(1.0f, panel.getAlpha(), 0.01f);

        ((TextView) panel.findViewById(R.id.floatingStylishInput)).setText("abc");
        // Idling lets the text change refill the style list. More than 100 rows shows the list was
        // filled from the input.
        idle();
        assertTrue(service.styleAdapter.getItemCount() > 100);
        // Row 1 is expected to hold the bold form of the input, so the order of styles in the
        // adapter is pinned by this test.
        View row = service.recyclerView.getChildAt(1);
        String styled = ((TextView) row.findViewById(R.id.styleText)).getText().toString();
        assertEquals("𝐚𝐛𝐜", styled);

        // The row's copy button must put exactly the displayed styled text on the clipboard.
        row.findViewById(R.id.copyButton).performClick();
        ClipboardManager clipboard = (ClipboardManager) service.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(styled, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aTapOnTheBubbleOpensThePanelAndAnotherClosesIt() {
        FloatingStylishService service = start(null).get();
        // Without ACTION_OPEN the panel has not been created yet and the overlay stays hidden.
        assertNull(service.panelView);
        assertEquals(View.GONE, service.overlayView.getVisibility());

        // A down and an up at the same point with no move between them counts as a tap, which
        // opens the panel.
        touch(service, MotionEvent.ACTION_DOWN, 20, 20);
        touch(service, MotionEvent.ACTION_UP, 20, 20);
        idle();
        assertEquals(View.VISIBLE, service.panelView.getVisibility());

        touch(service, MotionEvent.ACTION_DOWN, 20, 20);
        touch(service, MotionEvent.ACTION_UP, 20, 20);
        idle();
        assertEquals(View.GONE, service.panelView.getVisibility());
        // After the second tap closes the panel, the bubble is not reported as docked.
        assertFalse(service.docked);
    }

    @Test
    public void aReleasedBubbleRestsAtTheNearerEdgeInItsSmallWindow() {
        FloatingStylishService service = start(null).get();
        int width = service.getScreenWidth();
        touch(service, MotionEvent.ACTION_DOWN, 20, 20);
        // Moving past the middle and releasing should rest the bubble at the right edge. For a
        // 1080-pixel-wide screen the move goes to x = 756, and the container's x ends at 1080
        // minus the bubble width.
        touch(service, MotionEvent.ACTION_MOVE, width * 0.7f, 200);
        touch(service, MotionEvent.ACTION_UP, width * 0.7f, 200);
        idle();
        // Once released, the overlay hides again and only the small bubble window stays visible.
        assertEquals(View.GONE, service.overlayView.getVisibility());
        assertEquals(View.VISIBLE, service.containerLayout.getVisibility());
        assertEquals(width - service.bubbleWidth, service.containerParams.x);
    }

    @Test
    public void draggingTheBubbleOntoTheTrashStopsTheServiceAndItsWindowsGo() {
        ServiceController<FloatingStylishService> controller = start(null);
        FloatingStylishService service = controller.get();
        int width = service.getScreenWidth();
        int height = service.getUsableHeight();
        touch(service, MotionEvent.ACTION_DOWN, 20, 20);
        // Dragging to the middle of the screen shows the trash menu while the drag is still in
        // progress.
        touch(service, MotionEvent.ACTION_MOVE, width / 2f, height / 2f);
        idle();
        assertEquals(View.VISIBLE, service.menuLayout.getVisibility());

        // A point 10 pixels above the bottom of the usable height lies over the trash target, so
        // releasing there makes the service stop itself.
        touch(service, MotionEvent.ACTION_MOVE, width / 2f, height - 10);
        touch(service, MotionEvent.ACTION_UP, width / 2f, height - 10);
        idle();
        assertTrue(shadowOf(service).isStoppedBySelf());
        // Destroying the controller runs onDestroy, and every overlay window must be removed by
        // then. Under the shadow, stopSelf alone only records the stop.
        controller.destroy();
        assertTrue(windows(service).isEmpty());
    }
}
