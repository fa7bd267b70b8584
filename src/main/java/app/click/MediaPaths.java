package app.click;

import catalog.SharedHelpers;

public abstract class MediaPaths {
    /**
     * Relative status folder; callers combine it with a storage root.
     */
    public static String statusesFolder = SharedHelpers.concat("/WhatsApp/Media/.Statuses/", new StringBuilder());
    public static String currentPath = "";
}
