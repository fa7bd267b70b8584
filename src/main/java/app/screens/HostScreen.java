package app.screens;

/**
 * The screen whose ad callbacks ActionDispatcher(5) stands for; its flag is all that is read.
 */
public final class HostScreen {
    /**
     * This class holds no state; the flag is only this constant.
     */
    public static final int DEFAULT_FLAG = 0;
}
