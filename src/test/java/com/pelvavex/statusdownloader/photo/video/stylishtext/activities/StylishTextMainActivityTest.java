/*
 * Starts the stylish-text hub the way its app shortcut does, then checks its home cards, its
 * drawer pages and the emoticon path from card to category list. startFromShortcut, page and pick
 * are shared with EmoticonsActivityTest, and each idles the main looper so that fragment changes
 * are committed before a test reads the page or the title.
 */
package com.pelvavex.statusdownloader.photo.video.stylishtext.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import app.asciiart.ButtonPanelFragment;
import app.asciiart.EmotiListFragment;
import app.asciiart.HomeFragment;
import app.status.Device;

import com.pelvavex.statusdownloader.photo.video.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StylishTextMainActivityTest {
    /**
     * The eleven home cards in order; an array index i is the value that card sends as the "Home"
     * extra.
     */
    private static final int[] CARDS = {R.id.homeCard1, R.id.homeCard2, R.id.homeCard3, R.id.homeCard4,
            R.id.homeCard5, R.id.homeCard6, R.id.homeCard7, R.id.homeCard8, R.id.homeCard9,
            R.id.homeCard10, R.id.homeCard11};

    /** The hub as the launcher starts it from the app's "stylish_text" shortcut. */
    static StylishTextMainActivity startFromShortcut() throws Exception {
        // The intent comes from Device.shortcut for the "stylish_text" id, and the assert checks
        // that it targets the hub.
        Intent shortcut = Device.shortcut("stylish_text");
        assertEquals(StylishTextMainActivity.class.getName(), shortcut.getComponent().getClassName());
        StylishTextMainActivity hub = Robolectric.buildActivity(StylishTextMainActivity.class, shortcut).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return hub;
    }

    static Fragment page(StylishTextMainActivity hub) {
        return hub.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    static void pick(StylishTextMainActivity hub, int item) {
        // performIdentifierAction runs the drawer item as a tap would, through the hub's selection
        // handling.
        hub.navigationView.getMenu().performIdentifierAction(item, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void shortcutOpensHomeWhoseCardsOpenTheirTools() throws Exception {
        StylishTextMainActivity hub = startFromShortcut();
        assertTrue(page(hub) instanceof HomeFragment);
        assertEquals("Home", hub.getSupportActionBar().getTitle());
        for (int i = 0; i < CARDS.length; i++) {
            View card = hub.findViewById(CARDS[i]);
            // Cards 2 to 5 and 7 have no tool in the code and stay hidden.
            boolean hasTool = i == 0 || i >= 5 && i != 6;
            assertEquals("card " + (i + 1), hasTool ? View.VISIBLE : View.GONE, card.getVisibility());
            if (hasTool) {
                card.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                // Each visible card starts ShowActivity with its zero-based index; card 6, for
                // example, sends 5, which ShowActivityTest opens as the style list. Taking the
                // next started intent here keeps later cards from seeing this one.
                Intent started = shadowOf(hub).getNextStartedActivity();
                assertEquals(ShowActivity.class.getName(), started.getComponent().getClassName());
                assertEquals(i, started.getIntExtra("Home", -1));
            }
        }
    }

    @Test
    public void drawerShowsFavouriteAndBubblePagesAndHomeAgain() throws Exception {
        StylishTextMainActivity hub = startFromShortcut();
        pick(hub, R.id.nav_favourite);
        assertTrue(page(hub) instanceof EmotiListFragment);
        assertEquals("Favourite", hub.getSupportActionBar().getTitle());
        assertTrue(hub.navigationView.getMenu().findItem(R.id.nav_favourite).isChecked());
        // Nothing saved yet: the empty text shows.
        assertEquals(View.VISIBLE, hub.findViewById(R.id.empty).getVisibility());

        pick(hub, R.id.nav_floating_bubble);
        assertTrue(page(hub) instanceof ButtonPanelFragment);
        assertEquals("Floating Bubble", hub.getSupportActionBar().getTitle());

        pick(hub, R.id.nav_home);
        assertTrue(page(hub) instanceof HomeFragment);
        assertEquals("Home", hub.getSupportActionBar().getTitle());
    }

    @Test
    public void emoticonCardOpensTheCategoriesAndACategoryItsList() {
        Intent card = new Intent(RuntimeEnvironment.getApplication(), ShowActivity.class).putExtra("Home", 10);
        ShowActivity show = Robolectric.buildActivity(ShowActivity.class, card).setup().get();
        // Card index 10 has no view of its own in ShowActivity: the activity is already finishing
        // after setup, having started the category grid.
        assertTrue(show.isFinishing());
        Intent grid = shadowOf(show).getNextStartedActivity();
        assertEquals(EmoticonGridActivity.class.getName(), grid.getComponent().getClassName());

        EmoticonGridActivity categories = Robolectric.buildActivity(EmoticonGridActivity.class, grid).setup().get();
        GridView gridView = categories.findViewById(R.id.emoticonGrid);
        assertEquals(14, gridView.getAdapter().getCount());
        // performItemClick needs the item's view, so the adapter builds one for position 3; the
        // grid then starts the list with that position under the empty-string key.
        gridView.performItemClick(gridView.getAdapter().getView(3, null, gridView), 3, 0);
        Intent list = shadowOf(categories).getNextStartedActivity();
        assertEquals(EmoticonsActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(3, list.getIntExtra("", -1));
    }
}
