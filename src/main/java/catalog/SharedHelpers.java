package catalog;

import android.os.Environment;
import android.util.Log;

import java.util.ArrayList;

import com.pelvavex.statusdownloader.photo.video.stylishtext.model.EmotiModel;

import config.RemoteConfig;
import nativeads.NativeAdHelper;

/**
 * Small shared helpers: ad unit ids from the remote config, paths under the external-storage root
 * and error logging with a message prefix.
 */
public final class SharedHelpers {
    private SharedHelpers() {
    }

    /**
     * The returned id is whatever the remote config holds under key.
     */
    public static String getAdUnitId(NativeAdHelper adHelper, String key) {
        return RemoteConfig.getInstance().getString(key);
    }

    /** The external-storage root followed by path, built in sb. */
    public static String buildPath(String path, StringBuilder sb) {
        // sb keeps what is appended here, and the returned path includes any text already in sb
        // before the call.
        sb.append(Environment.getExternalStorageDirectory().getAbsolutePath());
        sb.append(path);
        return sb.toString();
    }

    /** Adds the emoticon number id with its text to list. */
    public static void add(int id, String text, ArrayList list) {
        list.add(new EmotiModel(id, text));
    }

    public static String concat(String text, StringBuilder sb) {
        sb.append(text);
        return sb.toString();
    }

    /** Logs the message prefix in sb followed by the error's own message under tag. */
    public static void logError(Throwable e, StringBuilder sb, String tag) {
        // A null message is appended as the text "null".
        sb.append(e.getMessage());
        Log.e(tag, sb.toString());
    }
}
