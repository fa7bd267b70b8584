/*
 * Drives the favourite heart of an emoticon list from a tap through to the hub's Favourite page
 * and back, checking the saved favourites through EmotiLoader.loadFavorites after each change. The
 * list activity is started with a category number, and the hub is reached through the shortcut and
 * drawer helpers of StylishTextMainActivityTest, so both activities see the same saved favourites.
 */
package com.pelvavex.statusdownloader.photo.video.stylishtext.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.statusdownloader.photo.video.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefs.EmotiLoader;

@RunWith(RobolectricTestRunner.class)
public class EmoticonsActivityTest {
    /**
     * Idling the main looper for 100 ms runs the posted work and lets the RecyclerView lay out its
     * rows, which row depends on.
     */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, so calling this
     * before settle fails with a NullPointerException.
     */
    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The list of a category, started as the category grid starts it. */
    private static EmoticonsActivity category(int category) {
        // The empty-string key matches the extra that EmoticonGridActivity puts on the list
        // intent, where the number is the grid position tapped.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EmoticonsActivity.class).putExtra("", category);
        EmoticonsActivity activity = Robolectric.buildActivity(EmoticonsActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    @Test
    public void aFavouriteAddedOnTheListShowsInFavouriteAndCanBeRemoved() throws Exception {
        EmoticonsActivity emoticons = category(2);
        RecyclerView list = emoticons.findViewById(R.id.emoticonList);
        assertEquals(61, list.getAdapter().getItemCount());
        // The heart's tag records its state: "grey" for no favourite and "red" for a favourite.
        View heart = row(list, 1).findViewById(R.id.favouriteButton);
        assertEquals("grey", heart.getTag());
        heart.performClick();
        assertEquals("red", heart.getTag());
        // A second tap on the heart takes the favourite back.
        heart.performClick();
        assertEquals("grey", heart.getTag());
        assertTrue(EmotiLoader.loadFavorites(emoticons).isEmpty());
        // A third tap leaves the emoticon saved, so the Favourite page has exactly one entry.
        heart.performClick();

        StylishTextMainActivity hub = StylishTextMainActivityTest.startFromShortcut();
        StylishTextMainActivityTest.pick(hub, R.id.nav_favourite);
        settle();
        RecyclerView favourites = hub.findViewById(R.id.recycle_files);
        assertEquals(1, favourites.getAdapter().getItemCount());
        assertEquals(View.GONE, hub.findViewById(R.id.empty).getVisibility());
        View saved = row(favourites, 0);
        assertEquals("1", ((TextView) saved.findViewById(R.id.emoticonNumber)).getText().toString());
        assertEquals("red", saved.findViewById(R.id.favouriteButton).getTag());

        // Removing it on the Favourite page empties both the page's adapter and the saved
        // favourites; the fresh category(2) below reads that saved state back.
        saved.findViewById(R.id.favouriteButton).performClick();
        settle();
        assertEquals(0, favourites.getAdapter().getItemCount());
        assertTrue(EmotiLoader.loadFavorites(hub).isEmpty());
        // The emoticon's own list shows it as no favourite again.
        assertEquals("grey", row(category(2).findViewById(R.id.emoticonList), 1).findViewById(R.id.favouriteButton).getTag());
    }
}
