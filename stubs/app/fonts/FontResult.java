// Stand-in for androidx core internals (one font a provider returned), under the name the first
// commit gives it.
package app.fonts;

import android.net.Uri;

public final class FontResult {
    public final int resultCode;
    public final Uri uri;

    public FontResult(int resultCode, Uri uri) {
        this.resultCode = resultCode;
        this.uri = uri;
    }
}
