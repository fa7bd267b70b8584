// Stand-in for androidx emoji2 internals (the emoji configuration and its font loader), which the
// app's build does not include.
package app.recycler;

import app.emoji.loader.MetadataLoader;

public final class EmojiFontConfig {
    public final MetadataLoader metadataLoader;

    public EmojiFontConfig(MetadataLoader metadataLoader) {
        this.metadataLoader = metadataLoader;
    }
}
