package app.actions;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import app.click.AppUtils;
import prefs.EmotiLoader;
import app.tasks3.AppActivity;

import java.util.Locale;

/**
 * Base activity that applies the language selected in the preferences.
 * Falls back to English if no language is saved.
 */
public abstract class LocaleActivity extends AppActivity {

    /**
     * Applies the selected language to the base context before the activity is created.
     */
    @Override
    public final void attachBaseContext(Context context) {
        // Runs before the activity has its own resources, so preferences are reached through the
        // application context.
        Context appContext = context.getApplicationContext();
        EmotiLoader.getInstance(appContext);
        // "en" is used when no language has been saved.
        String currentLanguage = EmotiLoader.preferences.getString("selected_language", "en");
        Context wrappedContext = AppUtils.createLocalizedContext(context, currentLanguage);
        super.attachBaseContext(wrappedContext);
    }

    /**
     * Updates the activity's resources to the selected language whenever it becomes visible.
     */
    @Override
    public void onResume() {
        super.onResume();
        EmotiLoader.getInstance(this);
        String languageCode = EmotiLoader.preferences.getString("selected_language", "en");
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        // The code is lowercased before a Locale is built from it.
        configuration.setLocale(new Locale(languageCode.toLowerCase()));
        resources.updateConfiguration(configuration, displayMetrics);
        // Raises the change at once so views already on screen take the new language.
        onConfigurationChanged(configuration);
    }
}
