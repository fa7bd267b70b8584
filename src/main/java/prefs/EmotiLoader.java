/*
 * Wraps one SharedPreferences file named after the package and keeps it in a static field, so the
 * static helpers work only after an instance has been built with a Context. Besides the int,
 * string, flag and remove helpers, it stores a favourites list of emoticons as one JSON array
 * string. loadFavorites reads that string, and addFavorite and removeFavorite rewrite the whole
 * list through saveFavorites.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelvavex.statusdownloader.photo.video.stylishtext.model.EmotiModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's preferences helper. Creating it (or getInstance) opens the app's shared preferences
 * into the static field that the screens read directly.
 */
public final class EmotiLoader {
    /**
     * Null until the first Context constructor runs; the no-argument constructor leaves it as it
     * is.
     */
    public static SharedPreferences preferences;
    private static final String FAVORITES_KEY = "favorite_emoticons";

    public EmotiLoader() {
    }

    public EmotiLoader(Context context) {
        // Every construction assigns the same application-wide file again, so repeated getInstance
        // calls are harmless.
        preferences = context.getApplicationContext().getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static EmotiLoader getInstance(Context context) {
        return new EmotiLoader(context);
    }

    public static int getInt(String key) {
        // A key never written reads as 0.
        return preferences.getInt(key, 0);
    }

    public static void putInt(String key, int value) {
        // apply updates the in-memory value at once and writes to disk in the background.
        preferences.edit().putInt(key, value).apply();
    }

    public static void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public static void remove(String key) {
        preferences.edit().remove(key).apply();
    }

    public static void saveFlag(String key) {
        preferences.edit().putBoolean(key, true).apply();
    }

    /** The favourite emoticons in the order they were added, or null when none was ever saved. */
    public static ArrayList<EmotiModel> loadFavorites(Context context) {
        getInstance(context);
        String saved = preferences.getString(FAVORITES_KEY, null);
        if (saved == null) {
            return null;
        }
        ArrayList<EmotiModel> favorites = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(saved);
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                // An item missing "id" or "text" throws, and the whole list is then reported as
                // null.
                favorites.add(new EmotiModel(item.getInt("id"), item.getString("text")));
            }
        } catch (JSONException e) {
            // A corrupt saved list is treated the same as no list at all.
            return null;
        }
        return favorites;
    }

    public static void addFavorite(Context context, EmotiModel model) {
        ArrayList<EmotiModel> favorites = loadFavorites(context);
        if (favorites == null) {
            favorites = new ArrayList<>();
        }
        // Duplicates are detected with EmotiModel's equals.
        if (!favorites.contains(model)) {
            favorites.add(model);
        }
        // If the saved list was corrupt, it is replaced by a new list holding only this model.
        saveFavorites(favorites);
    }

    public static void removeFavorite(Context context, EmotiModel model) {
        ArrayList<EmotiModel> favorites = loadFavorites(context);
        // With no saved list there is nothing to remove, so nothing is written.
        if (favorites != null) {
            favorites.remove(model);
            saveFavorites(favorites);
        }
    }

    private static void saveFavorites(ArrayList<EmotiModel> favorites) {
        JSONArray array = new JSONArray();
        try {
            for (EmotiModel model : favorites) {
                array.put(new JSONObject().put("id", model.id).put("text", model.text));
            }
        } catch (JSONException e) {
            // JSONObject.put declares JSONException, so it is rethrown unchecked here.
            throw new IllegalStateException(e);
        }
        preferences.edit().putString(FAVORITES_KEY, array.toString()).apply();
    }
}
