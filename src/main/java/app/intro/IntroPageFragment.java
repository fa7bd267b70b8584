package app.intro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.click.AppUtils;

import com.pelvavex.statusdownloader.photo.video.MyActivity.IntroActivity;
import com.pelvavex.statusdownloader.photo.video.R;

/**
 * One onboarding page: its text (none on the ad pages), the ad view that IntroActivity built for
 * it (pageView, null without ads) and a Next button. Next turns the pager; on the last page it
 * shows the intro interstitial, whose end (IntroNavigator) opens the next screen.
 */
public abstract class IntroPageFragment extends Fragment {
    /**
     * Set by IntroActivity before the page's view is made; read only in onCreateView.
     */
    public View pageView;
    public final int titleRes;
    public final int textRes;

    public IntroPageFragment(int titleRes, int textRes) {
        this.titleRes = titleRes;
        this.textRes = textRes;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_intro_page, container, false);
        TextView title = view.findViewById(R.id.introTitle);
        TextView text = view.findViewById(R.id.introText);
        // A titleRes of 0 marks an ad page; textRes is then not read.
        if (titleRes != 0) {
            title.setText(titleRes);
            text.setText(textRes);
        } else {
            title.setVisibility(View.GONE);
            text.setVisibility(View.GONE);
        }
        if (pageView != null) {
            // The pager drops and remakes pages out of reach; the ad view leaves its old page first.
            if (pageView.getParent() != null) {
                ((ViewGroup) pageView.getParent()).removeView(pageView);
            }
            ((ViewGroup) view.findViewById(R.id.introAd)).addView(pageView);
        }
        view.findViewById(R.id.introNext).setOnClickListener(this::showNext);
        return view;
    }

    public final void showNext(View button) {
        // A brief disable keeps a double tap from turning two pages or showing the ad twice.
        AppUtils.disableTemporarily(button);
        IntroActivity activity = (IntroActivity) requireActivity();
        ViewPager2 pager = activity.findViewById(R.id.viewPager);
        // The last index is count - 1. With 5 pages, items 0 to 3 turn the pager and item 4 shows
        // the ad.
        if (pager.getCurrentItem() < pager.getAdapter().getItemCount() - 1) {
            pager.setCurrentItem(pager.getCurrentItem() + 1);
        } else {
            activity.interstitialAd.show(activity);
        }
    }
}
