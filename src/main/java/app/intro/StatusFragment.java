package app.intro;

/** Page 1: a full-screen native ad page (only with ads). */
public final class StatusFragment extends IntroPageFragment {
    public StatusFragment() {
        // A zero title hides both text views; the page holds the ad only.
        super(0, 0);
    }
}
