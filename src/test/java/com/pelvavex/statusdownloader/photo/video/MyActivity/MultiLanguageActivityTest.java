/*
 * Walks the first-run flow screen by screen: the language picker, the intro pager, the optional
 * selector screens, the permission screen and Home. It checks the locale each screen applies and
 * the first-run flag. next plays the system's part: it takes the intent the last screen started,
 * checks that screen finished, builds the named activity with that intent and records its class in
 * screens, so each test can compare the whole route. Remote Config values are changed in place by
 * reflection, and one test fakes an older SDK to reach the runtime permission request.
 */
package com.pelvavex.statusdownloader.photo.video.MyActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelvavex.statusdownloader.photo.video.MyActivity.Selector.CurrencySelectorActivity;
import com.pelvavex.statusdownloader.photo.video.MyActivity.Selector.ProfessionSelectorActivity;
import com.pelvavex.statusdownloader.photo.video.MyActivity.Selector.SalarySelectorActivity;
import com.pelvavex.statusdownloader.photo.video.R;

import app.media.adapter.LanguageAdapter;
import app.status.Device;

import config.RemoteConfig;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The first run, from the language picker to Home. */
@RunWith(RobolectricTestRunner.class)
public class MultiLanguageActivityTest {
    /**
     * Classes of the screens started by next, in order, for the route assertions. JUnit builds a
     * new test instance per method, so each test starts with an empty list.
     */
    private final List<Class<?>> screens = new ArrayList<>();

    /**
     * A fresh install: the language list's selection starts empty (Robolectric keeps the app's
     * statics from test to test), and the messenger's status folders, which Home watches, exist.
     */
    @Before
    public void prepareDevice() {
        LanguageAdapter.selectedPosition = -1;
        Device.messengerFolders();
    }

    private static void idle() {
        // Moves the looper clock half a second, running tasks posted with delays up to that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Starts the screen that from asked for, as the system would, and checks that from is gone. */
    private Activity next(Activity from) {
        idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " went on", intent);
        assertTrue(from.getClass().getSimpleName() + " finished", from.isFinishing());
        try {
            // The intent names its target by class name. Loading it gives a class Robolectric can
            // build, and a missing class fails the test as an AssertionError.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            screens.add(type);
            // The started intent is passed on, so the new screen sees the extras its predecessor
            // put in it.
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** Taps the first answer, then the next button, of a selector screen. */
    private static void answer(Activity selector) {
        ((ViewGroup) selector.findViewById(R.id.selectorChoices)).getChildAt(0).performClick();
        click(selector, R.id.selectorNext);
    }

    /** Picks a language and goes through the onboarding pages; returns the screen after them. */
    private Activity pickLanguageAndReadIntro(int language) {
        MultiLanguageActivity picker = Robolectric.buildActivity(MultiLanguageActivity.class).setup().get();
        idle();
        RecyclerView list = picker.findViewById(R.id.languageList);
        // Tapping a row makes it the only selected one: its topActionModeHolder shows and row 0's
        // hides. A language of 0 would make the two checks below contradict each other.
        list.findViewHolderForAdapterPosition(language).itemView.performClick();
        idle();
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(language).itemView.findViewById(R.id.topActionModeHolder).getVisibility());
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.topActionModeHolder).getVisibility());
        click(picker, R.id.doneButton);
        Activity intro = next(picker);
        ViewPager2 pager = intro.findViewById(R.id.viewPager);
        // ViewPager2's fragment adapter tags each page fragment "f" plus its position. Each page's
        // introNext moves the pager on, and the last one leaves the intro.
        for (int page = 0; page < pager.getAdapter().getItemCount(); page++) {
            assertEquals(page, pager.getCurrentItem());
            View pageView = ((FragmentActivity) intro).getSupportFragmentManager().findFragmentByTag("f" + page).requireView();
            pageView.findViewById(R.id.introNext).performClick();
            idle();
        }
        return next(intro);
    }

    /** Switch and Allow on the permission screen; returns Home. */
    private Activity allow(Activity permission) {
        click(permission, R.id.permissionSwitch);
        assertTrue(((SwitchCompat) permission.findViewById(R.id.permissionSwitch)).isChecked());
        click(permission, R.id.allowAccess);
        return next(permission);
    }

    private static boolean firstTime() {
        Context context = RuntimeEnvironment.getApplication();
        // An absent key reads as true, so a fresh install counts as a first run until the flow
        // writes false.
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getBoolean("firstTimeOpenApp", true);
    }

    /** Test-only: changes a value that the Remote Config stand-in holds, as a server would. */
    private static void setRemoteConfig(String key, String value) {
        // The private map is read by reflection and changed in place, so the singleton's later
        // lookups see the new value.
        Map<String, String> values = ReflectionHelpers.getField(RemoteConfig.getInstance(), "values");
        values.put(key, value);
    }

    private static String language(Activity activity) {
        // The first locale of the screen's configuration shows which language the screen applied.
        return activity.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    private static String navTitle(Activity home, int item) {
        return ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).getMenu().findItem(item).getTitle().toString();
    }

    @Test
    public void firstRunWithSelectorsAsksThemAndEndsOnHomeInTheChosenLanguage() {
        // Position 2 gives Spanish, as the "es" checks show; the loop answers the three selectors
        // in turn, each through next.
        Activity selector = pickLanguageAndReadIntro(2);
        List<String> titles = new ArrayList<>();
        for (int question = 0; question < 3; question++) {
            assertEquals("es", language(selector));
            titles.add(((TextView) selector.findViewById(R.id.selectorTitle)).getText().toString());
            answer(selector);
            selector = next(selector);
        }
        // The titles give both the order of the three selectors and their Spanish text.
        assertEquals(List.of("Selecciona tu moneda", "Selecciona tus ingresos mensuales", "Selecciona tu profesión"), titles);
        Activity home = allow(selector);
        assertEquals(List.of(IntroActivity.class, CurrencySelectorActivity.class, SalarySelectorActivity.class,
                ProfessionSelectorActivity.class, PermissionFirstOpenActivity.class, HomeActivity.class), screens);
        // Reaching Home through the flow writes firstTimeOpenApp as false.
        assertFalse(firstTime());
        assertEquals("es", language(home));
        assertEquals("Estados", navTitle(home, R.id.nav_whatsApp));
    }

    @Test
    public void firstRunWithoutSelectorsGoesFromIntroToPermission() {
        // With selectors switched off, the intro goes straight to the permission screen; position
        // 3 gives French.
        setRemoteConfig("is_enable_selectors_screens", "false");
        Activity home = allow(pickLanguageAndReadIntro(3));
        assertEquals(List.of(IntroActivity.class, PermissionFirstOpenActivity.class, HomeActivity.class), screens);
        assertFalse(firstTime());
        assertEquals("fr", language(home));
        assertEquals("Paramètres", navTitle(home, R.id.nav_whatsApp_tools));
    }

    @Test
    public void nothingGoesOnWithoutAChoice() {
        MultiLanguageActivity picker = Robolectric.buildActivity(MultiLanguageActivity.class).setup().get();
        // With no language chosen, Done starts nothing and the picker stays open; back still
        // finishes it.
        click(picker, R.id.doneButton);
        idle();
        assertNull(shadowOf(picker).getNextStartedActivity());
        assertFalse(picker.isFinishing());
        picker.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(picker.isFinishing());

        Activity currency = Robolectric.buildActivity(CurrencySelectorActivity.class).setup().get();
        // Next with no answer shows a toast and starts nothing.
        click(currency, R.id.selectorNext);
        idle();
        assertNull(shadowOf(currency).getNextStartedActivity());
        assertNotNull(ShadowToast.getLatestToast());
        ViewGroup choices = currency.findViewById(R.id.selectorChoices);
        choices.getChildAt(0).performClick();
        // The choices act as a single-choice group: picking the second unchecks the first.
        choices.getChildAt(1).performClick();
        assertFalse(((RadioButton) choices.getChildAt(0)).isChecked());
        assertTrue(((RadioButton) choices.getChildAt(1)).isChecked());
    }

    @Test
    public void permissionSwitchAsksBelowAndroid13AndFirstRunMayBeKept() {
        // With this flag true, reaching Home from the permission screen leaves firstTimeOpenApp
        // untouched, as the last assertion checks.
        setRemoteConfig("do_not_need_is_first_time_launch", "true");
        Activity permission = Robolectric.buildActivity(PermissionFirstOpenActivity.class).setup().get();
        SwitchCompat permissionSwitch = permission.findViewById(R.id.permissionSwitch);
        int sdk = Build.VERSION.SDK_INT;
        // SDK 32 is below Android 13, where the switch requests the storage write permission
        // itself. The real value is restored in finally, even if the click throws.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 32);
        try {
            permissionSwitch.performClick();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        ShadowActivity.PermissionsRequest request = shadowOf(permission).getLastRequestedPermission();
        // The request carries code 1 and the single write permission.
        assertEquals(1, request.requestCode);
        assertEquals(List.of(Manifest.permission.WRITE_EXTERNAL_STORAGE), List.of(request.requestedPermissions));
        // An empty result, as when the request is cancelled, leaves the switch off; a grant then
        // turns it on.
        permission.onRequestPermissionsResult(1, new String[0], new int[0]);
        assertFalse(permissionSwitch.isChecked());
        permission.onRequestPermissionsResult(1, request.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        assertTrue(permissionSwitch.isChecked());

        click(permission, R.id.allowAccess);
        assertEquals(HomeActivity.class, next(permission).getClass());
        // Still true, so with that flag the first run is not marked as done.
        assertTrue(firstTime());
    }
}
