package listeners;

import androidx.activity.OnBackPressedCallback;

/**
 * Back handling of several screens; kind tells which screen (target) it serves.
 */
public final class BackPressCallback extends OnBackPressedCallback {
    public final Object target;
    public final int kind;

    public BackPressCallback(Object target, int kind) {
        super(true);
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        switch (kind) {
        }
    }
}
