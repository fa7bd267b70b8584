package app.click;

import catalog.EmoticonCatalog;

public abstract class MediaPaths {
    /**
     * Relative status folder; callers combine it with a storage root.
     */
    public static String statusesFolder = EmoticonCatalog.concat("/WhatsApp/Media/.Statuses/", new StringBuilder());
    public static String currentPath = "";
}
