package app.tasks3;

import android.content.res.Configuration;
import android.os.LocaleList;

import com.google.android.gms.internal.ads.nu;

import locale.LocaleListWrapper;

public abstract class LocaleCompat {
    public static LocaleListWrapper fromConfiguration(final Configuration value) {
        // Goes through language tags, so the wrapper gets its own list built from the
        // configuration's locales.
        return LocaleListWrapper.forLanguageTags(value.getLocales().toLanguageTags());
    }

    public static void setDefaultLocales(final LocaleListWrapper wrapper) {
        LocaleList.setDefault(LocaleList.forLanguageTags(wrapper.localeList.toLanguageTags()));
    }

    public static void setConfigLocales(final Configuration value, final LocaleListWrapper wrapper) {
        value.setLocales(LocaleList.forLanguageTags(wrapper.localeList.toLanguageTags()));
    }

    /**
     * Unless nu.A accepts the two lists, configuration3 takes configuration2's locale list. It
     * also takes configuration2's locale field, so the two stay consistent.
     */
    public static void copyLocalesIfChanged(final Configuration configuration, final Configuration configuration2, final Configuration configuration3) {
        final LocaleList locales = configuration.getLocales();
        final LocaleList locales2 = configuration2.getLocales();
        if (!nu.A(locales2, locales)) {
            configuration3.setLocales(locales2);
            configuration3.locale = configuration2.locale;
        }
    }
}
