// Stand-in for androidx core internals (the typeface factory in use), which the library keeps
// private.
package app.typeface;

import app.typefaceimpl.TypefaceHolder;

public final class TypefaceCompat {
    public static final TypefaceHolder a = new TypefaceHolder();
}
