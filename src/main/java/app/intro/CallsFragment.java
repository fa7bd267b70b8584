/*
 * Onboarding page that gives the shared page layout the share title and text.
 */
package app.intro;

import com.pelvavex.statusdownloader.photo.video.R;

/** Page 2: viewing and sharing. */
public final class CallsFragment extends IntroPageFragment {
    public CallsFragment() {
        super(R.string.intro_share_title, R.string.intro_share_text);
    }
}
