package bubble;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelvavex.statusdownloader.photo.video.R;
import com.pelvavex.statusdownloader.photo.video.stylishtext.floating.stylish.FloatingStylishService;

import app.emoticon.adapter.SectionAdapter;
import textstyle.StyleGenerator;

/**
 * End steps of the bubble's animations; kind tells which: 0 back from the docked spot, 1 back out
 * of the trash, 2 trash menu in, 3 trash menu out, 4 dropped into the trash, 5 docked.
 */
public final class AnimationEndCallback extends AnimatorListenerAdapter {
    public final FloatingStylishService service;
    public final int kind;

    public AnimationEndCallback(FloatingStylishService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Animations can end after the service is destroyed. Every step is skipped then because
        // each one touches the service's views and state.
        if (service.destroyed) {
            return;
        }
        switch (kind) {
            case 0:
                // The bubble is home again: the small window takes it over.
                service.updatePosition();
                return;
            case 1:
                service.releasing = false;
                return;
            case 2:
                // From now on the bubble can be pulled into the trash.
                service.trashReady = true;
                return;
            case 3:
                // The menu is hidden only if it was not shown again while it animated out.
                if (!service.menuShown) {
                    service.menuLayout.setVisibility(View.GONE);
                }
                // The service stops only when this menu exit followed a drop into the trash. Any
                // other menu exit keeps it running.
                if (service.droppedInTrash) {
                    service.stopSelf();
                }
                return;
            case 4:
                // Released on the trash: menu and bubble go, then the service stops (kind 3).
                service.view.animate().alpha(0.0f).setDuration(300L);
                service.hideMenu(true);
                return;
            default:
                showPanel();
        }
    }

    /**
     * Docked: shows the text panel under the bubble. It is built on first use (and after a
     * configuration change removed it): the text field restyles the list on each edit.
     */
    private void showPanel() {
        // The panel is built only while panelView is null. HideListener with destroy clears it,
        // which forces a rebuild here.
        if (service.panelView == null) {
            View panel = LayoutInflater.from(service.getThemedContext()).inflate(R.layout.floating_stylish_panel, service.overlayView, false);
            service.panelView = panel;
            service.editText = panel.findViewById(R.id.floatingStylishInput);
            service.recyclerView = panel.findViewById(R.id.floatingStylishList);
            service.textFormatter = new StyleGenerator(service.getThemedContext());
            service.styleAdapter = new SectionAdapter(service.getThemedContext(), 1);
            service.recyclerView.setLayoutManager(new LinearLayoutManager(service.getThemedContext()));
            service.recyclerView.setAdapter(service.styleAdapter);
            service.editText.addTextChangedListener(service);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            // The panel starts just below the docked bubble. For example, a dock y of 120 plus a
            // bubble height of 160 gives a top margin of 280.
            layoutParams.topMargin = service.getDockPosition().y + service.view.getHeight();
            service.overlayView.addView(panel, layoutParams);
            // The list is filled at once from the current text, because the text watcher reacts
            // only to later edits.
            service.setPreviewText(service.editText.getText().toString());
        }
        service.panelView.setVisibility(View.VISIBLE);
        // The panel starts from alpha 0 on every show, so the 150 ms fade to 1.0 always runs in
        // full.
        service.panelView.setAlpha(0.0f);
        // The hide listener set by hide stays on the view's animator unless replaced.
        service.panelView.animate().setDuration(150L).alpha(1.0f).setListener(null);
        service.editText.requestFocus();
    }
}
