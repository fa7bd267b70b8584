/*
 * Ends or starts the fade of a TextTransformer's action-mode bar, choosing what to touch by kind.
 * For kinds 0 and 1, the end of a fade-in pins the bar at full opacity and drops the transformer's
 * fadeAnimator reference. For any other kind, the end of a fade-out hides the bar, then either
 * dismisses its popup or refreshes its parent's insets, kills the mode and requests insets on the
 * sub-decor. At start, kinds 0 and 1 make the bar visible, and other kinds do nothing.
 */
package app.tasks3;

import coreview.ViewCompatApi;

import app.ads.ActionModeCallbackWrapper;
import app.ads.AnimationListenerAdapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.appcompat.widget.ActionBarContextView;

/**
 * Animation listener whose target depends on kind. Kind 0 expects a DelegateRunnable, kind 1 a
 * TextTransformer, and any other kind an ActionModeCallbackWrapper whose delegate is a
 * TextTransformer.
 */
public final class ActionModeFadeListener extends AnimationListenerAdapter {
    /**
     * Picks the branch in both callbacks and fixes how target is cast, so a target of the wrong
     * type throws ClassCastException inside the callback.
     */
    public final int kind;

    public final Object target;

    public ActionModeFadeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationEnd() {
        TextTransformer textTransformer;
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                // Kind 0 reaches the transformer through the runnable that started the fade-in,
                // not directly.
                TextTransformer textTransformer2 = ((DelegateRunnable) target).delegate;
                textTransformer2.actionModeView.setAlpha(1.0f);
                textTransformer2.fadeAnimator.d(null);
                // A null fadeAnimator marks that no fade is running, which DelegateRunnable checks
                // before starting another.
                textTransformer2.fadeAnimator = null;
                return;
            case 1:
                textTransformer = (TextTransformer) target;
                textTransformer.actionModeView.setAlpha(1.0f);
                textTransformer.fadeAnimator.d(null);
                textTransformer.fadeAnimator = null;
                return;
            default:
                // The fade-out path removes the bar from layout only after the animation has
                // finished, so it stays drawn while it fades.
                ActionModeCallbackWrapper wrapper = (ActionModeCallbackWrapper) target;
                ((TextTransformer) wrapper.delegate).actionModeView.setVisibility(View.GONE);
                textTransformer = (TextTransformer) wrapper.delegate;
                PopupWindow popupWindow = textTransformer.actionModePopup;
                // A bar shown in a popup has the popup dismissed; otherwise, when the bar's parent
                // is a View, that parent is asked to reapply window insets now that the bar is
                // gone.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                } else if ((textTransformer.actionModeView.getParent() instanceof View)) {
                    View view = (View) textTransformer.actionModeView.getParent();
                    ViewCompatApi.requestApplyInsets(view);
                }
                ActionBarContextView actionBarContextView = textTransformer.actionModeView;
                // killMode tears down the bar's content once it is no longer shown.
                actionBarContextView.killMode();
                textTransformer.fadeAnimator.d(null);
                textTransformer.fadeAnimator = null;
                ViewGroup viewGroup = textTransformer.subDecor;
                // Insets are requested on the sub-decor on both the popup path and the in-tree
                // path.
                ViewCompatApi.requestApplyInsets(viewGroup);
                return;
        }
    }

    @Override
    public final void onAnimationStart() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((DelegateRunnable) target).delegate.actionModeView.setVisibility(View.VISIBLE);
                return;
            case 1:
                TextTransformer textTransformer = (TextTransformer) target;
                textTransformer.actionModeView.setVisibility(View.VISIBLE);
                // Only a bar whose parent is a View triggers an insets request; any other parent
                // is left alone.
                if (textTransformer.actionModeView.getParent() instanceof View) {
                    View view = (View) textTransformer.actionModeView.getParent();
                    ViewCompatApi.requestApplyInsets(view);
                    return;
                }
                return;
            default:
                return;
        }
    }

}
