package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences helper. Creating it (or getInstance) opens the shared preferences once and
 * keeps them in the static field that the screens read directly.
 */
public final class EmotiLoader {
    public static SharedPreferences preferences;
    private static EmotiLoader instance;

    public EmotiLoader() {
    }

    public EmotiLoader(Context context) {
        if (preferences == null) {
            preferences = context.getApplicationContext().getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        }
    }

    public static EmotiLoader getInstance(Context context) {
        if (instance == null || preferences == null) {
            instance = new EmotiLoader(context);
        }
        return instance;
    }

    public static int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public static void putInt(String key, int value) {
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
}
