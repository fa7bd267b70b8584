// Stand-in for Google Mobile Ads internals (the SDK's flag values), which no registry here serves.
package app.ads;

import com.google.android.gms.internal.ads.Y7_2;

import java.util.concurrent.ConcurrentHashMap;

public final class AdsSettings {
    public static final AdsSettings instance = new AdsSettings();

    public final Flags flags = new Flags();

    // Each flag reads as its default until set.
    public static final class Flags {
        private final ConcurrentHashMap<Y7_2, Object> values = new ConcurrentHashMap<>();

        public Object get(Y7_2 flag) {
            Object value = values.get(flag);
            return value != null ? value : flag.defaultValue;
        }
    }
}
