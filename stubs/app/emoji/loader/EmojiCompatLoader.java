// Stand-in for androidx emoji2 internals (the loader of the emoji font from a font provider), which
// the app's build does not include; it fetches through androidx core's font contract.
package app.emoji.loader;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

import java.util.concurrent.Executor;

import app.emoji.FontRequestCallback;
import app.fonts.FontResult;
import app.tasks.TaskRunnable;

public final class EmojiCompatLoader implements MetadataLoader {
    public final Object lock = new Object();
    public final Context context;
    public final FontRequest typefaceConfig;
    public FontRequestCallback callback;
    public Executor executor;

    public EmojiCompatLoader(Context context, FontRequest request) {
        this.context = context.getApplicationContext();
        this.typefaceConfig = request;
    }

    // TaskRunnable kind 21 does the load on the executor.
    @Override
    public void load(LoadCallbackAdapter callback) {
        synchronized (lock) {
            this.callback = callback;
        }
        // The executor must already be set, and a null callback is not rejected; androidx's loader
        // checks the callback and creates its own background executor when none was given.
        executor.execute(new TaskRunnable(21, this));
    }

    public FontResult fetchFont() {
        FontsContractCompat.FontFamilyResult result;
        try {
            result = FontsContractCompat.fetchFonts(context, null, typefaceConfig);
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("provider not found", e);
        }
        if (result.getStatusCode() != FontsContractCompat.FontFamilyResult.STATUS_OK) {
            throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
        }
        FontsContractCompat.FontInfo[] fonts = result.getFonts();
        if (fonts == null || fonts.length == 0) {
            throw new RuntimeException("fetchFonts failed (empty result)");
        }
        return new FontResult(fonts[0].getResultCode(), fonts[0].getUri());
    }

    public void cleanUp() {
        synchronized (lock) {
            // Only the callback is dropped here; androidx's cleanup also shuts down any executor
            // it created itself and clears the executor.
            callback = null;
        }
    }
}
