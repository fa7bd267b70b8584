// Stand-in for Firebase Crashlytics internals (the metadata files of each session), which no
// registry here serves.
package app.tasks;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.List;
import java.util.Map;

public final class ValueStore {
    private final File directory;

    public ValueStore(File directory) {
        this.directory = directory;
    }

    public void writeValues(String sessionId, Map values, boolean internal) {
        write(new File(directory, sessionId + (internal ? ".internal-keys" : ".keys")), new JSONObject(values).toString());
    }

    public void storeAll(List values, String sessionId) {
        write(new File(directory, sessionId + ".rollouts"), new JSONArray(values).toString());
    }

    private void write(File file, String text) {
        directory.mkdirs();
        try (Writer writer = new FileWriter(file)) {
            writer.write(text);
        } catch (IOException e) {
            Log.w("FirebaseCrashlytics", "Error writing " + file, e);
        }
    }
}
