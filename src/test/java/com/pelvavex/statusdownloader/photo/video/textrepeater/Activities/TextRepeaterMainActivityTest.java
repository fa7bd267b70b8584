package com.pelvavex.statusdownloader.photo.video.textrepeater.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvavex.statusdownloader.photo.video.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class TextRepeaterMainActivityTest {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    private static final Class<?>[] TOOLS = {RepeatedTextActivity.class, RandomTextActivity.class,
            ASCIIEmoticonsActivity.class, BlankTextActivity.class, CrazyTextActivity.class,
            EmojiTranslatorActivity.class, FBInstaActivity.class, RepeatedLettersActivity.class};

    /** The intent of the launcher shortcut "text_repeater" in res/xml/shortcuts.xml. */
    private static Intent shortcutIntent() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        XmlResourceParser parser = context.getResources().getXml(R.xml.shortcuts);
        String id = null;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event != XmlPullParser.START_TAG) {
                continue;
            }
            if (parser.getName().equals("shortcut")) {
                id = parser.getAttributeValue(ANDROID, "shortcutId");
            } else if (parser.getName().equals("intent") && "text_repeater".equals(id)) {
                return new Intent(parser.getAttributeValue(ANDROID, "action")).setClassName(
                        parser.getAttributeValue(ANDROID, "targetPackage"), parser.getAttributeValue(ANDROID, "targetClass"));
            }
        }
        throw new AssertionError("no text_repeater shortcut");
    }

    @Test
    public void theShortcutOpensTheHubAndEachButtonItsTool() throws Exception {
        Intent shortcut = shortcutIntent();
        assertEquals(TextRepeaterMainActivity.class.getName(), shortcut.getComponent().getClassName());
        TextRepeaterMainActivity hub = Robolectric.buildActivity(TextRepeaterMainActivity.class, shortcut).setup().get();
        int[] buttons = {R.id.repeatTextButton, R.id.randomTextButton, R.id.asciiEmoticonsButton, R.id.blankTextButton,
                R.id.crazyTextButton, R.id.emojiTranslatorButton, R.id.nameMakerButton, R.id.repeatedLettersButton};
        for (int i = 0; i < buttons.length; i++) {
            hub.findViewById(buttons[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(hub).getNextStartedActivity();
            assertEquals(TOOLS[i].getName(), next.getComponent().getClassName());
            assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags());
            // With no interstitial to show, the hub stays under the tool.
            assertFalse(hub.isFinishing());
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void backClosesTheHubAndEveryTool() {
        Class<?>[] screens = new Class<?>[TOOLS.length + 1];
        System.arraycopy(TOOLS, 0, screens, 0, TOOLS.length);
        screens[TOOLS.length] = TextRepeaterMainActivity.class;
        for (Class<?> screen : screens) {
            AppCompatActivity activity = Robolectric.buildActivity((Class<? extends AppCompatActivity>) screen).setup().get();
            activity.getOnBackPressedDispatcher().onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(screen.getSimpleName() + " closed", activity.isFinishing());
        }
    }
}
