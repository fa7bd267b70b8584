/*
 * Sorts files into image, video or audio by the lowercase suffix of their name. Each File check
 * tests only getName(), so folders in the path are ignored. isScopedStorage compares the running
 * SDK level with Android 11.
 */
package app.media;

import android.os.Build;

import java.io.File;
import java.util.Locale;

/**
 * The app's media-type checks, by file extension, and the storage model of the device.
 */
public final class MediaCompat {
    private MediaCompat() {
    }

    /** From Android 11 the messenger's folders are read through a document-tree grant. */
    public static boolean isScopedStorage() {
        // Build.VERSION_CODES.R is API level 30.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    public static boolean isImagePath(String path) {
        return hasExtension(path, ".jpg", ".jpeg", ".png", ".gif", ".webp");
    }

    public static boolean isVideoPath(String path) {
        return hasExtension(path, ".mp4", ".3gp", ".mkv");
    }

    public static boolean isAudioPath(String path) {
        return hasExtension(path, ".mp3", ".opus", ".ogg", ".m4a", ".aac", ".amr", ".wav");
    }

    public static boolean isImageFile(File file) {
        return isImagePath(file.getName());
    }

    public static boolean isVideoFile(File file) {
        return isVideoPath(file.getName());
    }

    public static boolean isAudioFile(File file) {
        return isAudioPath(file.getName());
    }

    /**
     * A null path is never any type. Matching is endsWith on the lowercased name, so "Clip.MP4"
     * matches ".mp4", while a bare "mp4" does not match, because every listed extension includes
     * the dot.
     */
    private static boolean hasExtension(String path, String... extensions) {
        if (path == null) {
            return false;
        }
        // Locale.ROOT keeps the lowercasing the same on every device, so a locale with its own
        // rules for "I" cannot break a match such as ".GIF".
        String lower = path.toLowerCase(Locale.ROOT);
        for (String extension : extensions) {
            if (lower.endsWith(extension)) {
                return true;
            }
        }
        return false;
    }
}
