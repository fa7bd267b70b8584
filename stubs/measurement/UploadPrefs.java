// Stand-in for Firebase Analytics internals (the upload controller's saved times), which no
// registry here serves.
package measurement;

public final class UploadPrefs extends UploadComponent {
    public final PersistedLong firstRunTime;

    public UploadPrefs(UploadController controller) {
        super(controller);
        firstRunTime = new PersistedLong(controller.host().context.getSharedPreferences("com.google.android.gms.measurement.prefs", 0), "first_open_time");
    }
}
