// Stand-in for Firebase Remote Config, which no registry here serves. There is no server: the
// values come from a settings file that ships with the app (res/xml), set through
// setDefaultsAsync, and fetchAndActivate "fetches" them from there. Keys it does not hold read as
// false, 0 and "", as Firebase's static defaults do.
package config;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public final class RemoteConfig {
    private static Context appContext;
    private static RemoteConfig instance;

    private final Map<String, String> values = new HashMap<>();
    private int settingsXml;

    /** Stands for FirebaseApp.initializeApp: gives the config the application's context. */
    public static void initializeApp(Context context) {
        appContext = context.getApplicationContext();
    }

    public static synchronized RemoteConfig getInstance() {
        if (instance == null) {
            instance = new RemoteConfig();
        }
        return instance;
    }

    public Task<Void> setDefaultsAsync(int xmlResId) {
        settingsXml = xmlResId;
        load();
        return Tasks.forResult(null);
    }

    public Task<Boolean> fetchAndActivate() {
        // True whenever the file reads; Firebase gives false when nothing new was activated.
        boolean fetched = load();
        return Tasks.forResult(fetched);
    }

    public boolean getBoolean(String key) {
        String value = values.get(key);
        // Only "true" (any case) and "1" count; Firebase also takes t, yes, y and on.
        return value != null && (value.equalsIgnoreCase("true") || value.equals("1"));
    }

    public long getLong(String key) {
        String value = values.get(key);
        try {
            return value == null ? 0L : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public String getString(String key) {
        String value = values.get(key);
        return value == null ? "" : value;
    }

    /** Reads every entry (key, value) of the settings file; false when there is none to read. */
    private synchronized boolean load() {
        if (appContext == null || settingsXml == 0) {
            return false;
        }
        try (XmlResourceParser parser = appContext.getResources().getXml(settingsXml)) {
            String tag = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlResourceParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlResourceParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlResourceParser.TEXT && tag != null) {
                    if (tag.equals("key")) {
                        key = parser.getText();
                    } else if (tag.equals("value")) {
                        value = parser.getText();
                    }
                } else if (event == XmlResourceParser.END_TAG) {
                    if (parser.getName().equals("entry") && key != null) {
                        values.put(key.trim(), value == null ? "" : value.trim());
                        key = null;
                        value = null;
                    }
                    tag = null;
                }
            }
            return true;
        } catch (Exception e) {
            Log.e("RemoteConfig", "Cannot read the settings file", e);
            return false;
        }
    }
}
