// Stand-in for androidx core internals (the typeface factory of the running platform), which the
// library keeps package-private.
package app.typefaceimpl;

import android.content.Context;
import android.graphics.Typeface;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

import app.fonts.FontResult;

public final class TypefaceHolder {
    // Builds the typeface from the first font; null when it cannot be opened.
    public Typeface createFromFontInfo(Context context, FontResult[] fonts, int style) {
        if (fonts.length == 0) {
            return null;
        }
        try (ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(fonts[0].uri, "r", null)) {
            if (descriptor == null) {
                return null;
            }
            Typeface typeface = new Typeface.Builder(descriptor.getFileDescriptor()).build();
            return Typeface.create(typeface, style);
        } catch (IOException e) {
            return null;
        }
    }
}
