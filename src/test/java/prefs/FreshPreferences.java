package prefs;

import org.junit.rules.ExternalResource;

/**
 * Each Robolectric test is a new app process with new preferences, but the prefs helper's static
 * field outlives the test: it is dropped before and after each test, as a new process would.
 */
public final class FreshPreferences extends ExternalResource {
    @Override
    protected void before() {
        EmotiLoader.preferences = null;
    }

    @Override
    protected void after() {
        EmotiLoader.preferences = null;
    }
}
