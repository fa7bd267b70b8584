package app.stylish;

public abstract class  AdConfig {
    /**
     * Read once when the class loads, so later config changes do not reach it.
     */
    public static final int intervalSeconds = (int) g5.b_2.b().c("inter_tool_interval");
    public static int interCounter = 0;
}
