/*
 * Onboarding page that gives the shared page layout the save title and text.
 */
package app.intro;

import com.pelvavex.statusdownloader.photo.video.R;

/** Page 0: saving statuses. */
public final class ChatsFragment extends IntroPageFragment {
    public ChatsFragment() {
        super(R.string.intro_save_title, R.string.intro_save_text);
    }
}
