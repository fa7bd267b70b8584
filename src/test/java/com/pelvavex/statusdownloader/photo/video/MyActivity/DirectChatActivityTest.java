/*
 * Drives the direct-chat screen under Robolectric, opened from the direct_chat shortcut. It checks
 * the chat intents its two buttons start, the errors for a missing or short number, the toast when
 * no messenger can take the intent, and where the country code comes from. Each test starts the
 * screen through start, which runs setup and then moves the main looper one second on, so posted
 * work such as spinner callbacks has run before any assertion. click idles the same way after each
 * tap.
 */
package com.pelvavex.statusdownloader.photo.video.MyActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.Spinner;

import com.pelvavex.statusdownloader.photo.video.R;

import app.status.Device;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DirectChatActivityTest {
    /** The country list tells its listener of a selection at layout, as Android does, not at once. */
    @Before
    public void realSpinner() {
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void spinnerDefault() {
        // System properties are global to the JVM, so the real-selection setting is cleared after
        // each test and does not carry into other test classes.
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    private static DirectChatActivity start() throws Exception {
        DirectChatActivity chat = Robolectric.buildActivity(DirectChatActivity.class, Device.shortcut("direct_chat")).setup().get();
        idle();
        return chat;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void click(DirectChatActivity chat, int button) {
        chat.findViewById(button).performClick();
        idle();
    }

    @Test
    public void buildsTheMessengerIntentsForTheCountryCodeAndNumber() throws Exception {
        DirectChatActivity chat = start();
        ((Spinner) chat.findViewById(R.id.spinner)).setSelection(2);
        ((EditText) chat.findViewById(R.id.phone_edit_text)).setText("7911 123456");
        // Idles so the spinner's deferred selection reaches the screen before the tap reads the
        // country code.
        idle();

        click(chat, R.id.whatsapp_chat_option_one);
        Intent messenger = shadowOf(chat).getNextStartedActivity();
        assertEquals("com.whatsapp/com.whatsapp.Conversation", messenger.getComponent().flattenToString());
        // The jid joins the selected code and the typed digits with the space dropped: "44" and
        // "7911 123456" give "447911123456", then the @s.whatsapp.net suffix.
        assertEquals("447911123456@s.whatsapp.net", messenger.getStringExtra("jid"));

        click(chat, R.id.whatsapp_chat_option_two);
        Intent business = shadowOf(chat).getNextStartedActivity();
        // The second button targets the same Conversation activity inside the business package,
        // with the same jid.
        assertEquals("com.whatsapp.w4b/com.whatsapp.Conversation", business.getComponent().flattenToString());
        assertEquals("447911123456@s.whatsapp.net", business.getStringExtra("jid"));
    }

    @Test
    public void refusesAnEmptyOrShortNumberAndTellsWhenTheMessengerIsMissing() throws Exception {
        DirectChatActivity chat = start();
        EditText number = chat.findViewById(R.id.phone_edit_text);

        click(chat, R.id.whatsapp_chat_option_one);
        // An empty field is reported as an error on the EditText itself, not as a toast.
        assertEquals(chat.getString(R.string.enter_number), number.getError().toString());
        number.setText("12345");
        click(chat, R.id.whatsapp_chat_option_one);
        // Five digits are refused with a different error, and neither refused tap starts an
        // activity.
        assertEquals(chat.getString(R.string.invalid_contact_hint), number.getError().toString());
        assertNull(shadowOf(chat).getNextStartedActivity());

        // The device has no messenger: the system finds no activity for its conversation.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        number.setText("9876543210");
        // With activity checking on, starting the unresolvable intent fails, and the screen shows
        // the business-not-installed toast. A ten-digit number passes the checks, so the tap does
        // reach the start.
        click(chat, R.id.whatsapp_chat_option_two);
        assertEquals(chat.getString(R.string.whatsapp_business_not_installed_message), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theCountryComesFromTheSimUntilTheUserPicksOne() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(context.getSystemService(TelephonyManager.class)).setSimCountryIso("de");
        DirectChatActivity chat = start();
        // With no stored choice, the SIM's ISO country "de" selects the code "49".
        assertEquals("49", chat.selectedCode);

        ((Spinner) chat.findViewById(R.id.spinner)).setSelection(4);
        idle();
        // A second screen, started after position 4 is picked, shows "62". The pick outlives the
        // screen and wins over the SIM country, which is still "de".
        assertEquals("62", start().selectedCode);
    }
}
