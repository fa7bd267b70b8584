// Stand-in for androidx emoji2 internals (a loader of the emoji font and its metadata), which the
// app's build does not include.
package app.emoji.loader;

public interface MetadataLoader {
    void load(LoadCallbackAdapter callback);
}
