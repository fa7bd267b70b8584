package app.intro;

import com.pelvavex.statusdownloader.photo.video.R;

/** Page 4: direct chat; its Next ends the onboarding. */
public final class AboutFragment extends IntroPageFragment {
    public AboutFragment() {
        // Last page, so showNext shows the interstitial instead of turning.
        super(R.string.intro_chat_title, R.string.intro_chat_text);
    }
}
