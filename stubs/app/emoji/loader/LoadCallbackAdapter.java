// Stand-in for androidx emoji2 internals (the load callback that ends the loader's thread), which
// the app's build does not include.
package app.emoji.loader;

import java.util.concurrent.ThreadPoolExecutor;

import app.emoji.FontRequestCallback;
import app.helpers.MetadataRepo;

public final class LoadCallbackAdapter implements FontRequestCallback {
    public final FontRequestCallback callback;
    public final ThreadPoolExecutor executor;

    public LoadCallbackAdapter(FontRequestCallback callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void onLoaded(MetadataRepo metadataRepo) {
        try {
            callback.onLoaded(metadataRepo);
        } finally {
            executor.shutdown();
        }
    }

    @Override
    public void onFailed(Throwable throwable) {
        try {
            callback.onFailed(throwable);
        } finally {
            executor.shutdown();
        }
    }
}
