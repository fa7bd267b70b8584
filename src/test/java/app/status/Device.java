package app.status;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.os.Environment;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.pelvavex.statusdownloader.photo.video.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The test device's set-up and waits that the test classes share. */
public final class Device {
    /** The messenger's status folder before scoped storage. */
    public static final String LEGACY_STATUSES = "WhatsApp/Media/.Statuses";
    /** Its folder under scoped storage, that of "Whatsapp", the first variant offered. */
    public static final String STATUSES = "Android/media/com.whatsapp/WhatsApp/Media/.Statuses";
    /**
     * Namespace of the android: attributes read from shortcuts.xml.
     */
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    private Device() {
    }

    /** Makes the messenger's status folders, which Home's status pages watch; returns the scoped one. */
    public static File messengerFolders() {
        // The legacy folder is made as well, but only the scoped one is returned.
        new File(Environment.getExternalStorageDirectory(), LEGACY_STATUSES).mkdirs();
        File statuses = new File(Environment.getExternalStorageDirectory(), STATUSES);
        statuses.mkdirs();
        return statuses;
    }

    public static void write(File file, byte[] bytes) throws IOException {
        // Missing parent folders are made first. An existing file is overwritten.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
    }

    /**
     * Runs the main looper until the condition holds, giving the app's worker threads time. The
     * condition is checked right after the looper has run what is due, so a worker's post that
     * lands after a check is not run before the verdict.
     */
    public static void idleUntil(BooleanSupplier condition) {
        // 500 rounds of 100 ms looper time plus a 10 ms sleep: about 50 s of looper time and at
        // least 5 s of real time before failing.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // Advances the fake clock, so posts delayed up to 100 ms become due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                // A real sleep lets worker threads, which the fake clock does not drive, make
                // progress.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out");
    }

    /** The intent of the launcher shortcut `id` in res/xml/shortcuts.xml, as the launcher sends it. */
    public static Intent shortcut(String id) throws Exception {
        XmlResourceParser parser = RuntimeEnvironment.getApplication().getResources().getXml(R.xml.shortcuts);
        boolean inShortcut = false;
        for (int event = parser.next(); event != XmlResourceParser.END_DOCUMENT; event = parser.next()) {
            if (event != XmlResourceParser.START_TAG) {
                continue;
            }
            if ("shortcut".equals(parser.getName())) {
                // Set at each shortcut tag, so an intent tag counts only inside the shortcut whose
                // id matches.
                inShortcut = id.equals(parser.getAttributeValue(ANDROID, "shortcutId"));
            } else if (inShortcut && "intent".equals(parser.getName())) {
                // The first intent tag of the matching shortcut wins.
                return new Intent(parser.getAttributeValue(ANDROID, "action")).setClassName(
                        parser.getAttributeValue(ANDROID, "targetPackage"), parser.getAttributeValue(ANDROID, "targetClass"));
            }
        }
        throw new AssertionError("no shortcut " + id);
    }

    /** Makes the FileProvider read its roots again: it keeps those of the first test that used it, and each test has its own storage. */
    public static void freshFileProvider() {
        // Reaches a private field by name through reflection, so this depends on FileProvider
        // keeping it.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
    }
}
