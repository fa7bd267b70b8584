// Stand-in for androidx emoji2 internals (the trace state read around its load sections), which the
// app's build does not include.
package app.emojiconfig;

public final class EmojiCompatConfig {
    public static volatile int traceState;
}
