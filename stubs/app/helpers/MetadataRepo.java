// Stand-in for androidx emoji2 internals (the emoji font with its metadata table), which the app's
// build does not include.
package app.helpers;

import android.graphics.Typeface;

import java.nio.ByteBuffer;

public final class MetadataRepo {
    public final Typeface typeface;
    public final ByteBuffer metadataList;

    public MetadataRepo(Typeface typeface, ByteBuffer metadataList) {
        this.typeface = typeface;
        this.metadataList = metadataList;
    }
}
