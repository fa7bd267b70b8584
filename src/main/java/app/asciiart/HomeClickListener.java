package app.asciiart;

import android.view.View;

/** Tap on a card of the stylish home: opens the card's tool. */
public final class HomeClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final int position;

    public HomeClickListener(HomeFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        fragment.openShowActivity(position);
    }
}
