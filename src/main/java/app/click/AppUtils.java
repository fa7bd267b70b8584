/*
 * Static helpers for an Android status-saving app. They localize a Context, match persisted tree
 * URI grants against folder paths, and turn file paths into FileProvider, tree or MediaStore URIs.
 * They also copy a content URI or file into the app's own storage folder, read media durations,
 * pick a status folder per app label, and set up edge-to-edge windows and a rating dialog.
 * saveFile drives the copy path: it resolves the target folder with getStatusesDir, opens the
 * output file, and hands it to copyUriToStream or copyFileToStream. Exceptions caught along that
 * path are logged and sent to the shared errorReporter.
 */
package app.click;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.UriPermission;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import app.tasks3.AppActivity;
import androidx.core.content.FileProvider;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import app.media.MediaCompat;
import app.repeater.ui.WindowInsetsListener;
import app.status.RateDialogClickListener;

import catalog.SharedHelpers;
import prefs.EmotiLoader;
import analytics.AnalyticsTracker;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.pelvavex.statusdownloader.photo.video.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Locale;

public abstract class AppUtils {
    /**
     * Shared tracker that saveFile and copyUriToStream use to record the exceptions they catch
     * instead of rethrowing them.
     */
    public static final AnalyticsTracker errorReporter = AnalyticsTracker.getInstance();


    /**
     * Returns the given context wrapped unchanged when languageCode is empty or matches the
     * current language. Otherwise it returns a context built from a copied Configuration with the
     * new locale.
     */
    public static ContextWrapper createLocalizedContext(Context context, String languageCode) {
        Configuration conf = new Configuration(context.getResources().getConfiguration());
        // From API 24 (N) a Configuration holds a locale list, so the first entry is the primary
        // locale; older releases only have the single deprecated locale field.
        Locale locale = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N  /* 24 */ ? conf.getLocales().get(0) : conf.locale;

        String language = languageCode;
        if (!language.isEmpty() && !locale.getLanguage().equals(language)) {
            Locale newLocale = new Locale(language);
            // Changes the JVM-wide default locale as a side effect, so locale-sensitive formatting
            // anywhere in the process follows the new language too.
            Locale.setDefault(newLocale);
            conf.setLocale(newLocale);
            context = context.createConfigurationContext(conf);
        }

        return new ContextWrapper(context);
    }

    public static boolean hasPersistedUriPermission(Context context, String userPath) {

        if (context == null) {
            return false; // Return false if context is null
        }

        ContentResolver contentResolver = context.getContentResolver();
        List<UriPermission> permissions = contentResolver.getPersistedUriPermissions();

        for (UriPermission permission : permissions) {

            // The decoded path of a tree grant looks like "/tree/primary:Android/media". Splitting
            // on ":" gives "/tree/primary" and "Android/media", which becomes "/Android/media/".
            // So userPath must carry both a leading and a trailing slash to match, and any text
            // after a second colon is ignored.
            if (permission.getUri().getPath().contains(":")) {

                String[] colonParts = permission.getUri().getPath().split(":");

                if (colonParts.length > 1 && ("/" + colonParts[1] + "/").equals(userPath)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void startAnimation(Context context, View view) {
        if (context == null) {
            return;  // Return if context is null
        }
        // The view must be non-null; only the context is checked.
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.button_press);
        view.startAnimation(animation);
    }

    public static Uri getUriFromPath(Context context, String filePath) {
        // Convert filePath to TreeUri string
        String treeUri;
        // With fewer than three colon-separated parts the path counts as a plain file and is
        // served through the app's FileProvider authority, which must be declared in the manifest.
        String[] colonParts = filePath.split(":");
        if (colonParts.length < 3) {
            return FileProvider.getUriForFile(context, "com.pelvavex.statusdownloader.photo.video.provider", new File(filePath));
        } else {
            // Parts 1 and 2 have their slashes encoded, and parts past index 2 are dropped. For
            // "x:a/b:c/d" this yields ".../tree/primary%3Aa%2Fb%3Ac%2Fd".
            treeUri = "content://com.android.externalstorage.documents/tree/primary%3A" +
                    colonParts[1].replaceAll("/", "%2F") + "%3A" +
                    colonParts[2].replaceAll("/", "%2F");
            // Restores the literal "/document/primary" separator when part 1 ended in
            // "document/primary", turning the tree URI into a document-within-tree URI.
            treeUri = treeUri.replace("%2Fdocument%2Fprimary", "/document/primary");
        }

        return Uri.parse(treeUri);
    }

    public static void saveFile(Context context, String fileName, Uri uri, String path) {
        AnalyticsTracker errorReporter = AppUtils.errorReporter;
        try {
            // getStatusesDir can return null when the storage root is unavailable.
            File statusesDir = getStatusesDir(context);
            // The mkdirs result is not checked; if the folder cannot be created, opening the
            // output stream throws FileNotFoundException, which is caught below.
            statusesDir.mkdirs();
            File file = new File(statusesDir, fileName);
            // Closed here too, since the copies close it only when they finish.
            try (FileOutputStream outputStream = new FileOutputStream(file)) {
                // A non-null uri takes precedence; path is only read when uri is null.
                if (uri != null) {
                    copyUriToStream(context, outputStream, uri);
                } else {
                    copyFileToStream(outputStream, path);
                }
            }
        } catch (FileNotFoundException fnfe) {
            Log.e("Utils", "File Not Found: " + fnfe.getMessage());
            errorReporter.recordException(fnfe);
        } catch (IOException ioe) {
            Log.e("Utils", "IO Exception: " + ioe.getMessage());
            errorReporter.recordException(ioe);
        } catch (Exception ex) {
            Log.e("Utils", "Exception: " + ex.getMessage());
            errorReporter.recordException(ex);
        }
    }

    /**
     * The typed count, or Integer.MAX_VALUE for a count past the int range. The repeaters refuse
     * counts above 9999, so a huge count cannot exhaust memory.
     */
    public static int repeatCount(String text) {
        // Any text that is not a valid int, including empty, blank or non-numeric input, maps to
        // Integer.MAX_VALUE. Negative numbers such as "-5" parse normally and are returned as they
        // are.
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return Integer.MAX_VALUE;
        }
    }

    /**
     * Copies until read returns 0 or -1, then closes both streams. If an IOException is thrown,
     * only the input stream is closed here.
     */
    public static void copyFileToStream(FileOutputStream outputStream, String path) throws IOException {
        try (FileInputStream inputStream = new FileInputStream(path)) {
            byte[] buf = new byte[1024];
            while (true) {
                int length = inputStream.read(buf);
                if (length <= 0) {
                    break;
                }
                outputStream.write(buf, 0, length);
            }
        }
        outputStream.flush();
        outputStream.close();
    }

    public static void copyUriToStream(
            Context context,
            FileOutputStream outputStream,
            Uri uri) throws IOException {
        // With a null uri nothing is copied, but the stream is still flushed and closed, so the
        // target file is left empty.
        if (uri != null) {
            ContentResolver contentResolver = context.getContentResolver();
            try (InputStream inputStream = contentResolver.openInputStream(uri)) {
                byte[] buf = new byte[1024];
                int length;
                while ((length = inputStream.read(buf)) > 0) {
                    outputStream.write(buf, 0, length);
                }
            } catch (SecurityException se) {
                Log.e("Utils", "Security Exception: " + se.getMessage());
                errorReporter.recordException(se);
            }
        }
        outputStream.flush();
        outputStream.close();
    }


    public static void disableTemporarily(View view) {
        view.setEnabled(true);
        view.setEnabled(false);
        // Posts ViewTask one second later on a Handler bound to the calling thread's Looper, so
        // this must be called from a thread that has one, such as the main thread.
        new Handler().postDelayed(new ViewTask(view, 0), 1000L);
    }

    public static File getStatusesDir(Context context) {
        String basePath;
        // "mounted" is the value of Environment.MEDIA_MOUNTED. Without mounted external storage,
        // the app's internal files directory is the base.
        if ("mounted".equals(Environment.getExternalStorageState())) {
            File externalFilesDir = context.getExternalFilesDir(null);
            if (externalFilesDir == null) {
                return null;
            }
            basePath = externalFilesDir.getAbsolutePath();
        } else {
            File filesDir = context.getFilesDir();
            if (filesDir == null) {
                return null;
            }
            basePath = filesDir.getAbsolutePath();
        }

        StringBuilder path = new StringBuilder();
        path.append(basePath);
        path.append(File.separator);
        // The result is "<base>/Statues"; saveFile both creates and writes into this folder, so
        // renaming it moves where saved files land.
        path.append("Statues");

        return new File(path.toString());
    }

    /**
     * Returns the duration in milliseconds, or 0 on any failure. That includes missing metadata,
     * since parsing a null string throws. The retriever is released either way.
     */
    public static long getMediaDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            long duration = Long.parseLong(durationStr);
            return duration;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        } finally {
            try {
                // Released in finally so the native retriever is freed on success and failure
                // alike; the catch is needed because release is declared to throw IOException.
                retriever.release();
            } catch (IOException ignored) {
            }
        }
    }



    public static Uri getMediaUri(Context context, String mediaPath) {
        ContentResolver contentResolver = context.getContentResolver();
        Uri contentUri = MediaStore.Files.getContentUri("external");
        String mediaId = null;
        // Matches MediaStore rows whose DATA column equals the exact absolute path, passed as a
        // bound argument rather than concatenated into the selection.
        String selection = MediaStore.MediaColumns.DATA + "=?";
        String[] selectionArgs = {mediaPath};

        Cursor cursor = contentResolver.query(contentUri, new String[]{MediaStore.MediaColumns._ID}, selection, selectionArgs, null);
        Uri uri = null;

        if (cursor != null) {
            // Every matching row overwrites uri, so with several rows the last one wins; with no
            // rows or a null cursor the result is null.
            while (cursor.moveToNext()) {
                // Chooses the Images, Audio or Video collection according to the MediaCompat checks. The
                // Video collection is the fallback for everything else.
                if (MediaCompat.isImagePath(mediaPath)) {
                    mediaId = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
                    long mediaIdLong = Long.parseLong(mediaId);
                    uri = ContentUris.withAppendedId(MediaStore.Images.Media.getContentUri("external"), mediaIdLong);
                } else if (MediaCompat.isAudioPath(mediaPath)) {
                    mediaId = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
                    long mediaIdLong = Long.parseLong(mediaId);
                    uri = ContentUris.withAppendedId(MediaStore.Audio.Media.getContentUri("external"), mediaIdLong);
                } else {
                    mediaId = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
                    long mediaIdLong = Long.parseLong(mediaId);
                    uri = ContentUris.withAppendedId(MediaStore.Video.Media.getContentUri("external"), mediaIdLong);
                }
            }
            cursor.close();
        }

        return uri;
    }

    public static String getStatusPath(String appType) {

        // Default used when appType matches none of the labels below.
        String statusesLocation = SharedHelpers.buildPath("/Android/media/com.whatsapp/WhatsApp/Media/.Statuses/", new StringBuilder());

        String currentPath = MediaPaths.currentPath;

        // Labels are compared exactly and case-sensitively. Several pairs differ only in letter
        // case, yet each maps to a different folder, so callers must pass the label exactly as
        // spelled here.
        if (appType.equals("WhatsApp")) {
            statusesLocation = SharedHelpers.buildPath("/WhatsApp/Media/.Statuses/", new StringBuilder());
        } else if (appType.equals("Whatsapp")) {
            statusesLocation = SharedHelpers.buildPath("/Android/media/com.whatsapp/WhatsApp/Media/.Statuses/", new StringBuilder());
        } else if (appType.equals("WA Business")) {
            statusesLocation = SharedHelpers.buildPath("/WhatsApp Business/Media/.Statuses/", new StringBuilder());
        } else if (appType.equals("wa Business")) {
            statusesLocation = SharedHelpers.buildPath("/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses/", new StringBuilder());
        } else if (appType.equals("GB WhatsApp")) {
            statusesLocation = SharedHelpers.buildPath("/GBWhatsApp/Media/.Statuses/", new StringBuilder());
        } else if (appType.equals("Parellel Lite")) {
            statusesLocation = SharedHelpers.buildPath("/parallel_lite/0/WhatsApp/Media/.Statuses/", new StringBuilder());
        } else if (appType.equals("Parellel lite")) {
            statusesLocation = SharedHelpers.buildPath("/parallel_intl/0/WhatsApp/Media/.Statuses/", new StringBuilder());
        } else if (appType.equals("Dual Whatsapp")) {
            statusesLocation = SharedHelpers.buildPath("/DualApp/WhatsApp/Media/.Statuses/", new StringBuilder());
        } else if (appType.equals("Dual WhatsApp")) {
            // These branches use fixed absolute paths instead of a path built by
            // SharedHelpers.buildPath.
            statusesLocation = "/storage/emulated/999/WhatsApp/Media/.Statuses/";

        } else if (appType.equals("Dual whatsApp")) {
            statusesLocation = "/storage/ace-999/WhatsApp/Media/.Statuses/";

        } else if (appType.equals("Dual whatsapp")) {
            statusesLocation = "/storage/ace-999/Android/media/com.whatsapp/WhatsApp/Media/.Statuses/";

        } else if (appType.equals("DuaL Whatsapp")) {
            statusesLocation = SharedHelpers.buildPath("/DualApp/Android/media/com.whatsapp/WhatsApp/Media/.Statuses/", new StringBuilder());
        }

        return statusesLocation;
    }

    public static String getShareText(Context context) {
        // Appends the app's store listing link after the localized share text, separated by a
        // space.
        return context.getString(R.string.share_app_text) + " https://play.google.com/store/apps/details?id=com.pelvavex.statusdownloader.photo.video";
    }

    public static Pair formatDuration(int millis) {
        // Integer division truncates. For 125000 ms, mins = 2 and secs = 5, padded to "05", giving
        // the pair ("2", "05"); minutes are never padded or capped at 60.
        int mins = millis / 1000 / 60;
        int secs = millis / 1000 % 60;
        String string = String.valueOf(secs);
        String paddedSecs = secs < 10 ? "0" + string : string;
        String format = String.valueOf(mins);
        return Pair.create(format, paddedSecs);
    }



    public static void setupEdgeToEdge(AppActivity activity) {
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        WindowInsetsControllerCompat insetsController = new WindowInsetsControllerCompat(window, decorView);
        // Hidden system bars reappear temporarily on a swipe from the screen edge.
        insetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_BARS_BY_SWIPE);
        // Light appearance means dark icons on the status and navigation bars, which suits a light
        // background.
        insetsController.setAppearanceLightStatusBars(true);
        insetsController.setAppearanceLightNavigationBars(true);
        View contentView = activity.findViewById(android.R.id.content);
        WindowInsetsListener windowInsetsListener = new WindowInsetsListener(13);
        // Insets are applied through the listener on the activity's content root, not on the decor
        // view.
        ViewCompat.setOnApplyWindowInsetsListener(contentView, windowInsetsListener);
    }

    public static String toTreeUri(String path) {
        StringBuilder uriBuilder = new StringBuilder("content://com.android.externalstorage.documents/tree/primary%3A");
        String[] segments = path.split("/");

        // Segments after the first are joined with the encoded slash %2F. split drops trailing
        // empty strings, so a trailing slash in path adds nothing.
        for (int i = 0; i < segments.length; i++) {
            if (i == 0) {
                uriBuilder.append(segments[i]);
            } else {
                uriBuilder.append("%2F").append(segments[i]);
            }
        }

        // Replace %3A%2F with %3A
        String uriString = uriBuilder.toString().replaceAll("%3A%2F", "%3A");
        StringBuilder finalUri = new StringBuilder(uriString);
        return finalUri.toString();
    }

    public static void showRatingDialog(Context context) {
        if (context == null) return;  // Return if context is null

        View dialogView = LayoutInflater.from(context)
                .inflate(R.layout.dialog_rate_us, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setView(dialogView);
        Dialog dialog = dialogBuilder.create();
        // A transparent window background lets the inflated layout's own shape and corners show
        // instead of the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        dialogView.findViewById(R.id.btnMaybeLater).setOnClickListener(new RateDialogClickListener(context, dialog, 1));

        TextView ratingButton = dialogView.findViewById(R.id.btnRate);
        SimpleRatingBar simpleRatingBar = dialogView.findViewById(R.id.simple_rating);

        // Loads the shared preferences before they are read below
        EmotiLoader.getInstance(context);
        // Once a review is recorded, the rating bar and rate button are hidden, leaving only the
        // other controls in the layout.
        if (EmotiLoader.preferences.getBoolean("IS_REVIEW_GIVEN", false)) {
            simpleRatingBar.setVisibility(View.GONE);
            ratingButton.setVisibility(View.GONE);
        }

        // The rating change listener is a method reference to requestRating on a new ActionHandler
        // bound to this context and dialog.
        simpleRatingBar.setOnRatingBarChangeListener(new ActionHandler(context, 0, dialog)::requestRating);

        dialog.getWindow().getAttributes().windowAnimations = R.style.RateDialogAnimation;
        // Not cancelable, so the back key and outside touches do not dismiss it; closing it
        // depends on the dialog's own controls.
        dialog.setCancelable(false);
        dialog.show();
    }

}
