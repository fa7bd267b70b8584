// Stand-in for androidx emoji2 internals (the callback of the emoji font load), which the app's
// build does not include.
package app.emoji;

import app.helpers.MetadataRepo;

public interface FontRequestCallback {
    void onLoaded(MetadataRepo metadataRepo);

    void onFailed(Throwable throwable);
}
