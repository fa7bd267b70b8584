/*
 * Shows a text field over a list of style previews. onCreateView checks four views in order,
 * throwing with the first missing id, and builds a binding. onViewCreated copies the binding's
 * views into fields and gives the list a vertical layout and a new adapter. That adapter is also
 * published through a static field. It then attaches a text watcher and click and long-click
 * listeners to the close button. onDestroyView drops the binding and clears the static adapter
 * only when it still belongs to this fragment's list.
 */
package app.asciiart;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.emoticon.adapter.EmoticonListAdapter;
import app.stylish.ButtonClickListener;
import app.stylish.InterstitialAds;
import app.stylish.StylishTextWatcher;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.Fragment;
import loader.FragmentStyleListBinding;
import com.pelvavex.statusdownloader.photo.video.R;

/**
 * Screen with a text field, a close button and a list whose adapter is built from the digits
 * string and InterstitialAds.styleNames.
 */
public final class StyleListFragment extends Fragment {
    /**
     * These three fields are copied from the binding in onViewCreated and are not cleared in
     * onDestroyView. That keeps recyclerView available for the adapter comparison there.
     */
    public EditText inputText;
    public ImageView closeButton;
    public RecyclerView recyclerView;
    /**
     * The adapter is static, so each new view replaces it. It holds the activity, so it is let go
     * with the view that set it.
     */
    public static EmoticonListAdapter previewAdapter;
    /**
     * Static and mutable, starting as the ten digits. Its value is read each time a view is
     * created.
     */
    public static  String previewText= "0123456789";
    /**
     * Non-null only between onCreateView and onDestroyView; onViewCreated depends on it being set.
     */
    public FragmentStyleListBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_style_list, container, false);
        // The four ids are checked in this order, and missingId names the first one absent.
        // inputBar is only checked for presence and is not kept.
        int missingId = R.id.closeInput;
        ImageView closeView = view.findViewById(R.id.closeInput);
        if (closeView != null) {
            missingId = R.id.inputText;
            EditText editText = view.findViewById(R.id.inputText);
            if (editText != null) {
                missingId = R.id.styleList;
                RecyclerView listView = view.findViewById(R.id.styleList);
                if (listView != null) {
                    missingId = R.id.inputBar;
                    if (view.findViewById(R.id.inputBar) != null) {
                        LinearLayout root = (LinearLayout) view;
                        // The binding is built only once all four views are present.
                        this.binding = new FragmentStyleListBinding(root, closeView, editText, listView);
                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                        return root;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
        // The static is cleared only if it is this list's adapter. If a later view has already
        // replaced it, destroying this view leaves the newer adapter in place.
        if (recyclerView != null && previewAdapter == recyclerView.getAdapter()) {
            previewAdapter = null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        FragmentStyleListBinding bindingForInput = this.binding;
        // This throws if onCreateView did not set the binding, so onViewCreated must follow a
        // successful onCreateView.
        Intrinsics.checkNotNull(bindingForInput);
        EditText editText = bindingForInput.inputText;
        this.inputText = editText;
        FragmentStyleListBinding bindingForList = this.binding;
        Intrinsics.checkNotNull(bindingForList);
        RecyclerView recyclerView = bindingForList.recyclerView;
        this.recyclerView = recyclerView;
        FragmentStyleListBinding bindingForClose = this.binding;
        Intrinsics.checkNotNull(bindingForClose);
        ImageView imageView = bindingForClose.closeButton;
        this.closeButton = imageView;
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 != null) {
            recyclerView2.setLayoutManager(new LinearLayoutManager(getContext()));
            Context requireContext = requireContext();
            String[] styleNames = InterstitialAds.styleNames;
            // previewText is a mutable static field, so whatever value it holds when the view is
            // created is what the adapter gets.
            String digitsText = StyleListFragment.previewText;
            // All three adapter fields are assigned before the adapter is attached to the list
            // below.
            EmoticonListAdapter emoticonListAdapter = new EmoticonListAdapter();
            emoticonListAdapter.items = requireContext;
            emoticonListAdapter.owner = digitsText;
            emoticonListAdapter.helper = styleNames;
            // Each view creation overwrites the static, so it always points at the adapter made by
            // the most recently created view.
            previewAdapter = emoticonListAdapter;
            RecyclerView recyclerView3 = this.recyclerView;
            if (recyclerView3 != null) {
                recyclerView3.setAdapter(emoticonListAdapter);
                TextView textView = this.inputText;
                if (textView != null) {
                    // A new watcher is added each time the view is created, on that view's own
                    // EditText.
                    textView.addTextChangedListener(new StylishTextWatcher());
                    ImageView imageView2 = this.closeButton;
                    if (imageView2 != null) {
                        imageView2.setOnClickListener(new ButtonClickListener(18, this));
                        ImageView imageView3 = this.closeButton;
                        if (imageView3 != null) {
                            imageView3.setOnLongClickListener(new ClearTextLongClickListener(5, this));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("close");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("close");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("inputText");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("recycler_view");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("recycler_view");
            throw null;
        }
    }


}
