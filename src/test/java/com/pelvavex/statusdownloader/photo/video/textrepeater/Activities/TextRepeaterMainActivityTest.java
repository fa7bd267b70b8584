/*
 * Robolectric tests that check how the text repeater hub and its eight tool screens open and
 * close. The first test builds the hub from the app's "text_repeater" shortcut, clicks each button
 * in turn and matches each started intent against TOOLS by index. The second presses back on every
 * tool and on the hub. The third swaps in an interstitial whose show fails at once. After each
 * action the main looper is idled, so work posted to it runs before the assertions.
 */
package com.pelvavex.statusdownloader.photo.video.textrepeater.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvavex.statusdownloader.photo.video.R;

import app.status.Device;
import app.stylish.InterstitialAds;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextRepeaterMainActivityTest {
    /**
     * The order is shared with the buttons array of the first test, pair by pair, so adding a tool
     * means adding its button at the same index.
     */
    private static final Class<?>[] TOOLS = {RepeatedTextActivity.class, RandomTextActivity.class,
            ASCIIEmoticonsActivity.class, BlankTextActivity.class, CrazyTextActivity.class,
            EmojiTranslatorActivity.class, FBInstaActivity.class, RepeatedLettersActivity.class};

    @Test
    public void theShortcutOpensTheHubAndEachButtonItsTool() throws Exception {
        Intent shortcut = Device.shortcut("text_repeater");
        assertEquals(TextRepeaterMainActivity.class.getName(), shortcut.getComponent().getClassName());
        // setup() drives the hub through create, start and resume, so its buttons exist and accept
        // clicks.
        TextRepeaterMainActivity hub = Robolectric.buildActivity(TextRepeaterMainActivity.class, shortcut).setup().get();
        int[] buttons = {R.id.repeatTextButton, R.id.randomTextButton, R.id.asciiEmoticonsButton, R.id.blankTextButton,
                R.id.crazyTextButton, R.id.emojiTranslatorButton, R.id.nameMakerButton, R.id.repeatedLettersButton};
        for (int i = 0; i < buttons.length; i++) {
            hub.findViewById(buttons[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Each call pops the oldest unread started intent, so every pass of the loop sees only
            // what its own click started; a click that starts nothing gives null and the next line
            // throws.
            Intent next = shadowOf(hub).getNextStartedActivity();
            assertEquals(TOOLS[i].getName(), next.getComponent().getClassName());
            // Comparing the whole flag value means CLEAR_TOP must be the only flag set.
            assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags());
            // With no interstitial to show, the hub stays under the tool.
            assertFalse(hub.isFinishing());
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void backClosesTheHubAndEveryTool() {
        // screens holds every tool followed by the hub, so one loop covers all nine.
        Class<?>[] screens = new Class<?>[TOOLS.length + 1];
        System.arraycopy(TOOLS, 0, screens, 0, TOOLS.length);
        screens[TOOLS.length] = TextRepeaterMainActivity.class;
        for (Class<?> screen : screens) {
            AppCompatActivity activity = Robolectric.buildActivity((Class<? extends AppCompatActivity>) screen).setup().get();
            // Back goes through the dispatcher, as a system back press would, so any
            // OnBackPressedCallback the screen registered runs.
            activity.getOnBackPressedDispatcher().onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(screen.getSimpleName() + " closed", activity.isFinishing());
        }
    }

    @Test
    public void backClosesAToolWhoseInterstitialFailsToShow() {
        // This replaces the shared static interstitial, so the next activity built sees it. Its
        // show reports failure synchronously through the stored callback. If show came before
        // setFullScreenContentCallback, callback would still be null.
        InterstitialAds.interstitialAd = new InterstitialAd() {
            FullScreenContentCallback callback;

            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
                this.callback = callback;
            }

            @Override
            public void show(Activity activity) {
                callback.onAdFailedToShowFullScreenContent(new AdError(0, "not shown"));
            }
        };
        RepeatedTextActivity activity = Robolectric.buildActivity(RepeatedTextActivity.class).setup().get();
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
