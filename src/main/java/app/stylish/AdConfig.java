/*
 * Holds the interstitial interval, read once from remote config, and a shared counter.
 */
package app.stylish;

public abstract class  AdConfig {
    /**
     * Read once when the class initializes; the long from remote config is narrowed to int, so a
     * value outside int range wraps.
     */
    public static final int intervalSeconds = (int) config.RemoteConfig.getInstance().getLong("inter_tool_interval");
    public static int interCounter = 0;
}
