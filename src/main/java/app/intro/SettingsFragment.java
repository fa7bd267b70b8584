package app.intro;

/** Page 3: a full-screen native ad page (only with ads). */
public final class SettingsFragment extends IntroPageFragment {
    public SettingsFragment() {
        // A zero title hides both text views, leaving only the ad.
        super(0, 0);
    }
}
