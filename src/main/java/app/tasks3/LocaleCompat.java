/*
 * Static bridges between Android's Configuration and LocaleList and a LocaleListWrapper, each
 * converting through language-tag strings. Reading a configuration, setting the defaults and
 * setting a configuration all round-trip the list as tags, and copyLocalesIfChanged fills a delta
 * configuration only when the locales differ.
 */
package app.tasks3;

import android.content.res.Configuration;
import android.os.LocaleList;

import com.google.android.gms.internal.ads.nu;

import locale.LocaleListWrapper;

public abstract class LocaleCompat {
    public static LocaleListWrapper fromConfiguration(final Configuration configuration) {
        // toLanguageTags keeps the list's order, so the first locale stays first after the round
        // trip.
        return LocaleListWrapper.forLanguageTags(configuration.getLocales().toLanguageTags());
    }

    public static void setDefaultLocales(final LocaleListWrapper wrapper) {
        LocaleList.setDefault(LocaleList.forLanguageTags(wrapper.localeList.toLanguageTags()));
    }

    public static void setConfigLocales(final Configuration configuration, final LocaleListWrapper wrapper) {
        configuration.setLocales(LocaleList.forLanguageTags(wrapper.localeList.toLanguageTags()));
    }

    /**
     * Unless nu.A accepts the two lists, delta takes change's locale list. It
     * also takes change's locale field, so the two stay consistent.
     */
    public static void copyLocalesIfChanged(final Configuration base, final Configuration change, final Configuration delta) {
        final LocaleList baseLocales = base.getLocales();
        final LocaleList changeLocales = change.getLocales();
        if (!nu.A(changeLocales, baseLocales)) {
            delta.setLocales(changeLocales);
            delta.locale = change.locale;
        }
    }
}
