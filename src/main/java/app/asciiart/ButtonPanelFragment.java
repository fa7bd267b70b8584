/*
 * Inflates a layout holding one button, keeps its root and button in a LayoutBinding, and gives
 * the button a ButtonClickListener built with code 15 and this fragment. The binding exists only
 * between onCreateView and onDestroyView, and onViewCreated depends on onCreateView having set it
 * first.
 */
package app.asciiart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import app.stylish.ButtonClickListener;
import app.tasks3.LayoutBinding;

import kotlin.jvm.internal.Intrinsics;
import com.pelvavex.statusdownloader.photo.video.R;

public final class ButtonPanelFragment extends Fragment {
   /**
    * Set in onCreateView and cleared in onDestroyView, so it is null whenever the fragment has no
    * view.
    */
   public LayoutBinding binding;

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_floating_bubble, container, false);
        AppCompatButton button = view.findViewById(R.id.floatingBubbleButton);
        // Fails at once, naming the missing ID, instead of failing later on a null button.
        if (button == null) {
            String resourceName = view.getResources().getResourceName(R.id.floatingBubbleButton);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The cast requires the layout's root to be a LinearLayout, or it throws
        // ClassCastException.
        LinearLayout root = (LinearLayout) view;
        this.binding = new LayoutBinding(root, button);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding keeps the fragment from holding views after its view is destroyed.
        this.binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        LayoutBinding binding = this.binding;
        // Throws if onViewCreated runs without a binding from onCreateView.
        Intrinsics.checkNotNull(binding);
        ((AppCompatButton) binding.value).setOnClickListener(new ButtonClickListener(15, this));
    }
}
