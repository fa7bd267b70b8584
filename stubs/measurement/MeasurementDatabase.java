// Stand-in for Firebase Analytics internals (the local event database), which no registry here
// serves.
package measurement;

import android.database.sqlite.SQLiteDatabase;

import java.io.File;

/**
 * Creates only a trigger_uris table, whereas the library's measurement database creates many
 * tables, events among them.
 */
public final class MeasurementDatabase extends UploadComponent {
    private SQLiteDatabase database;

    public MeasurementDatabase(UploadController controller) {
        super(controller);
    }

    @Override
    public void initialize() {
        File file = controller.host().context.getDatabasePath("google_app_measurement_local.db");
        file.getParentFile().mkdirs();
        database = SQLiteDatabase.openOrCreateDatabase(file, null);
        database.execSQL("CREATE TABLE IF NOT EXISTS trigger_uris (app_id TEXT NOT NULL, trigger_uri TEXT NOT NULL, timestamp_millis INTEGER NOT NULL, source INTEGER NOT NULL)");
        super.initialize();
    }

    // Nothing expires: events are never stored without an upload endpoint.
    public void purgeExpired() {
    }

    public void checkOnWorkerThread() {
        controller.getScheduler().checkOnWorkerThread();
    }

    public void checkRegistered() {
        UploadController.ensureInitialized(database);
    }

    public boolean hasDatabase() {
        return database != null && database.isOpen();
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }
}
