package loader;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/** View binding of the style list screen (StyleListFragment): its root and the views it uses. */
public final class FragmentStyleListBinding {
    public final LinearLayout root;
    public final ImageView closeButton;
    public final EditText inputText;
    public final RecyclerView recyclerView;

    /**
     * A plain holder: the four views are set once here and never replaced.
     */
    public FragmentStyleListBinding(LinearLayout root, ImageView closeButton, EditText inputText, RecyclerView recyclerView) {
        this.root = root;
        this.closeButton = closeButton;
        this.inputText = inputText;
        this.recyclerView = recyclerView;
    }
}
