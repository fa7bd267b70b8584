// Stand-in for androidx emoji2 internals (the default configuration from a system font provider),
// which the app's build does not include.
package app.emoji.config;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;

import androidx.core.provider.FontRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.emoji.loader.EmojiCompatLoader;
import app.recycler.EmojiFontConfig;

public final class EmojiConfigFactory {
    // Null when no system app provides the emoji font.
    public static EmojiFontConfig create(Context context) {
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> providers = packageManager.queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0);
        for (ResolveInfo info : providers) {
            ProviderInfo provider = info.providerInfo;
            if (provider == null || provider.applicationInfo == null || (provider.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                continue;
            }
            // When a system provider's package cannot be found, the loop goes on to the next
            // system provider; androidx takes only the first system provider and then returns
            // null.
            try {
                Signature[] signatures = packageManager.getPackageInfo(provider.packageName, PackageManager.GET_SIGNATURES).signatures;
                List<byte[]> certificates = new ArrayList<>();
                for (Signature signature : signatures) {
                    certificates.add(signature.toByteArray());
                }
                FontRequest request = new FontRequest(provider.authority, provider.packageName, "emojicompat-emoji-font", Collections.singletonList(certificates));
                return new EmojiFontConfig(new EmojiCompatLoader(context, request));
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return null;
    }
}
