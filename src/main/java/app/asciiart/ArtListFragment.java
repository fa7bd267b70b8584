/*
 * Shows a fixed vertical list of thirteen multi-line text pieces. onAttach stores the Activity the
 * fragment is attached to. onCreateView then inflates a layout, gives its RecyclerView a
 * LinearLayoutManager, wraps every string in a RepeatedLetterRow and hands the rows and that
 * Activity to RepeatedLetterAdapter. onAttach must run before onCreateView, because both the
 * layout manager and the adapter need the stored Activity, and onCreateView throws if it is still
 * null.
 */
package app.asciiart;

import app.repeater.model.RepeatedLetterRow;
import adapters.RepeatedLetterAdapter;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import java.util.Collections;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public final class ArtListFragment extends Fragment {
    /**
     * Set only by onAttach, and the cast there means the host context must be an Activity. The
     * field is public and non-final, so other code can replace it, and onCreateView reads it
     * twice.
     */
    public Activity context;

    @Override
    public void onAttach(Context context) {
        // Kotlin's checkNotNullParameter throws a NullPointerException naming the parameter if
        // null is passed, before any attach work is done.
        Intrinsics.checkNotNullParameter(context, "context");
        // super.onAttach must be called, because the androidx Fragment checks for it and throws
        // SuperNotCalledException otherwise.
        super.onAttach(context);

        // The cast throws ClassCastException when the context handed to onAttach is not an
        // Activity, so this fragment can only be hosted directly by an Activity.
        this.context = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // attachToRoot is false, so the returned view is the layout root rather than the
        // container. The fragment manager adds it to the container itself, and adding it here as
        // well would give the view two parents.
        View view = inflater.inflate(R.layout.activity_type2, container, false);
        // The layout must contain a RecyclerView with id list; otherwise recyclerView is null and
        // the setLayoutManager call below throws.
        RecyclerView recyclerView = view.findViewById(R.id.list);

        // Guards against onCreateView running without a prior onAttach. throwUninitializedProperty
        // throws UninitializedPropertyAccessException, so the throw null after it only ends the
        // branch for the compiler.
        if(context == null) {
            Intrinsics.throwUninitializedProperty("context");
            throw null;
        } else {
            // A default LinearLayoutManager stacks the rows vertically, one per item.
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
        }

        // rows holds the wrapped items handed to the adapter; pieces holds the raw
        // strings in display order.
        ArrayList<RepeatedLetterRow> rows = new ArrayList<>();
        ArrayList<String> pieces = new ArrayList<>();

        // Each add puts one whole piece into the list. Newline characters inside a string split it
        // into lines within a single row, not into separate rows.
        pieces.add("\u2580\u2588\u2588\u2580\u2500\u2584\u2588\u2588\u2588\u2584\u2500\u2580\u2588\u2588\u2500\u2588\u2588\u2580\u2588\u2588\u2580\u2580\u2588\n\u2500\u2588\u2588\u2500\u2588\u2588\u2588\u2500\u2588\u2588\u2588\u2500\u2588\u2588\u2500\u2588\u2588\u2500\u2588\u2588\u2584\u2588\n\u2500\u2588\u2588\u2500\u2580\u2588\u2588\u2584\u2588\u2588\u2580\u2500\u2580\u2588\u2584\u2588\u2580\u2500\u2588\u2588\u2580\u2588\n\u2584\u2588\u2588\u2584\u2584\u2588\u2580\u2580\u2580\u2500\u2500\u2500\u2500\u2500\u2580\u2500\u2500\u2584\u2588\u2588\u2584\u2584\u2588\n");
        pieces.add("╔══╗╔╗ ♡ ♡ ♡\n╚╗╔╝║║╔═╦╦╦╔╗\n╔╝╚╗║╚╣║║║║╔╣\n╚══╝╚═╩═╩═╩═╝\nஜ۞ஜ YOU ஜ۞ஜ");
        pieces.add("╔══╗\n╚╗╔╝\n╔╝(¯`v´¯)\n╚══`.¸.[Y NAME]");
        pieces.add("\u2588\u2580\u2580\u2580\u2580\u2580\u2580\u2580\u2580\u2580\u2580\u2580\u2580\u2580\u2580\u2580\u2580\u2580\u2580\u2580\u2580\u2588\n\u2588\u2591\u2591\u2566\u2500\u2566\u2554\u2557\u2566\u2500\u2554\u2557\u2554\u2557\u2554\u2566\u2557\u2554\u2557\u2591\u2591\u2588\n\u2588\u2591\u2591\u2551\u2551\u2551\u2560\u2500\u2551\u2500\u2551\u2500\u2551\u2551\u2551\u2551\u2551\u2560\u2500\u2591\u2591\u2588\n\u2588\u2591\u2591\u255a\u2569\u255d\u255a\u255d\u255a\u255d\u255a\u255d\u255a\u255d\u2569\u2500\u2569\u255a\u255d\u2591\u2591\u2588\n\u2588\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2588");
        pieces.add("╔══╗♥\n╚╗╔╝♥\n╔╝╚╗♥\n╚══╝♥\n╔╗ ♥ღ♥ღ♥ღ♥\n║║╔═╦╦╦╔╗\n║╚╣║║║║╔╣\n╚═╩═╩═╩═╝\n╔╗╔╗♥\n║║║║♥\n║╚╝║♥\n╚══╝♥");
        // Collections.addAll appends its four strings in argument order after the five added
        // above, so they take positions five to eight counting from zero.
        Collections.addAll(pieces,
                "\u2661\u2661\u2661\u2661\u2661\u2661\u2661\u2661\u2661\u2661\u2661\u2661\u2661\u2661\u2661\n\u2661\u250f\u2513\u2508\u256d\u2501\u2501\u256e\u2513\u250f\u2513\u2501\u2501\u2513\u2661\n\u2661\u2503\u2503\u2509\u2503\u256d\u256e\u2503\u2503\u2503\u2503\u250f\u2501\u251b\u2661\n\u2661\u2503\u2503\u2508\u2503\u2503\u2503\u2503\u2503\u2503\u2503\u2517\u2501\u2513\u2661\n\u2661\u2503\u2503\u2509\u2503\u2503\u2503\u2503\u2503\u2503\u2503\u250f\u2501\u251b\u2661\n\u2661\u2503\u2517\u2501\u2513\u2570\u256f\u2503\u2570\u256f\u2503\u2517\u2501\u2513\u2661\n\u2661\u2517\u2501\u2501\u251b\u2501\u2501\u256f\u2501\u2501\u256f\u2501\u2501\u251b\u2661\n\u2661\u2661\u2661\u2661\u2661\u2661\u2661\u2661\u2661\u2661\u2661\u2661\u2661\u2661\u2661",
                "\u2500\u2500\u2500\u2584\u2584\u2584\u2584\u2584\u2584\u2500\u2500\u2500\u2500\u2500\u2584\u2584\u2584\u2584\u2584\u2584\n\u2500\u2584\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2584\u2500\u2584\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2584\n\u2590\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u258c\n\u2588\u2588\u2588\u2588\u2588\u2588\u2554\u2550\u2566\u2550\u2566\u2550\u2566\u2550\u2566\u2550\u2557\u2588\u2588\u2588\u2588\u2588\u2588\n\u2588\u2588\u2588\u2588\u2588\u2588\u2551\u256c\u2551\u2569\u2563\u256c\u2551\u2560\u2563\u2569\u2563\u2588\u2588\u2588\u2588\u2588\u2588\n\u2590\u2588\u2588\u2588\u2588\u2588\u2551\u2554\u2569\u2550\u2569\u2569\u2569\u2550\u2569\u2550\u255d\u2588\u2588\u2588\u2588\u2588\u258c\n\u2500\u2580\u2588\u2588\u2588\u2588\u255a\u255d\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2580\n\u2500\u2500\u2500\u2580\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2580\n\u2500\u2500\u2500\u2500\u2500\u2580\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2580\n\u2500\u2500\u2500\u2500\u2500\u2500\u2580\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2580\n\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2580\u2588\u2588\u2588\u2580\n\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2580",
                "\u00b8.\u2022\u00b0*\u201d\u02dc\u02dc\u201d*\u00b0\u2022.\u00b8\u2606 \u2605 \u2606\u00b8.\u2022\u00b0*\u201d\u02dc\u02dc\u201d*\u00b0\n\u2554\u2557\u2554\u2566\u2550\u2550\u2566\u2550\u2566\u2550\u2566\u2557\u2554\u2557 \u2605 \u2605 \n\u2551\u255a\u255d\u2551\u2550\u2550\u2551\u2550\u2551\u2550\u2551\u255a\u255d\u2551 \u2606\u00b8.\u2022\u00b0\n\u2551\u2554\u2557\u2551\u2554\u2557\u2551\u2554\u2563\u2554\u2569\u2557\u2554\u255d \u2605\n\u255a\u255d\u255a\u2569\u255d\u255a\u2569\u255d\u255a\u255d\u2550\u255a\u255d\u2605Birthday!\u2605",
                "\u2554\u2550\u2566\u2566\u2566\u2550\u2550\u2566\u2550\u2550\u2566\u2566\u2550\u2550\u2566\u2550\u2550\u2566\u2566\u2566\u2550\u2557\n\u2551\u2554\u2569\u2569\u2569\u2550\u2550\u2569\u2550\u2550\u2569\u2569\u2550\u2550\u2569\u2550\u2550\u2569\u2569\u2569\u2557\u2551\n\u2551\u2551\u2554\u2566\u2566\u2566\u2550\u2566\u2557\u2554\u2550\u2566\u2550\u2550\u2566\u2550\u2550\u2566\u2550\u2557\u2551\u2551\n\u2551\u2551\u2551\u2551\u2551\u2551\u2550\u2563\u2551\u2551\u2554\u2563\u2554\u2557\u2551\u2551\u2551\u2551\u2550\u2563\u2551\u2551\n\u2551\u2551\u2551\u2551\u2551\u2551\u2550\u2563\u255a\u2563\u255a\u2563\u255a\u255d\u2551\u2551\u2551\u2551\u2550\u2563\u2551\u2551\n\u2551\u2551\u255a\u2550\u2550\u2569\u2550\u2569\u2550\u2569\u2550\u2569\u2550\u2550\u2569\u2569\u2569\u2569\u2550\u255d\u2551\u2551\n\u2551\u255a\u2566\u2566\u2566\u2550\u2550\u2566\u2550\u2550\u2566\u2566\u2550\u2550\u2566\u2550\u2550\u2566\u2566\u2566\u255d\u2551\n\u255a\u2550\u2569\u2569\u2569\u2550\u2550\u2569\u2550\u2550\u2569\u2569\u2550\u2550\u2569\u2550\u2550\u2569\u2569\u2569\u2550\u255d");
        // The last four single adds fill positions nine to twelve, so the highest index in the
        // list is twelve.
        pieces.add("\u256d\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u256e\n\u2503\u3000\u3000\u25cf \u2550\u2550\u3000    \u2503\n\u2503\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2503\n\u2503\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2503\n\u2503\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2503\n\u2503\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2503\n\u2503\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2503\n\u2503\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2503\n\u2503\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2503\n\u2503\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2503\n\u2503\u3000\u3000 \u3000O\u3000  \u3000  \u2503\n\u2570\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u256f");
        pieces.add("...............,\u00b4\u00af\u00ad\u00ad`,\n.........,\u00b4\u00af`,....\u00ad\u00ad/\n....../\u00af/.../..../\n..../../.../..../\u00ad\u00ad..,-----,\n../../.../....//\u00ad\u00ad\u00b4...........`.\n./../.../..../\u00ad\u00ad......../\u00b4\u00af\\....\\\n('.('..('....('....\u00ad\u00ad...|.....'._.'\n.\\.................\u00ad\u00ad...`\\.../\u00b4...)\n...\\...............\u00ad\u00ad......V...../\n.....\\.............\u00ad\u00ad............/\n.......`\u2022............\u00ad\u00ad.......\u2022\u00b4\n..........|.........\u00ad\u00ad........|\n........\u2593\u2592\u2592\u2592\u2592\u2592\u2592\u2592\u2593\n........\u2593\u2592\u2592\u2592\u2592\u2592\u2592\u2592\u2593");
        pieces.add("\u2572\u250f\u2501\u2533\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2513\u2572\u2572 \n\u2572\u2503\u25ef\u2503\u256d\u253b\u253b\u256e\u256d\u253b\u253b\u256e\u2503\u2572\u2572 \n\u2572\u2503\u256e\u2503\u2503\u256d\u256e\u2503\u2503\u256d\u256e\u2503\u2503\u2572\u2572 \n\u2572\u2503\u256f\u2503\u2517\u253b\u253b\u251b\u2517\u253b\u253b\u253b\u253b\u256e\u2572 \n\u2572\u2503\u25ef\u2503\u256d\u256e\u2570\u256f\u250f\u2501\u2501\u2501\u2533\u256f\u2572 \n\u2572\u2503\u256d\u2503\u2570\u250f\u2533\u2533\u2533\u2533\u2513\u25ef\u2503\u2572\u2572 \n\u2572\u2503\u2570\u2503\u25ef\u2570\u2517\u251b\u2517\u251b\u256f\u256d\u2503\u2572\u2572\n\n");
        pieces.add("\u2588\u2591\u2588\u2003\u2588\n\u2588\u2580\u2588\u2003\u2588");

        // Each string becomes one ArtItem in the same order, so list position matches the order of
        // the adds above. With nine single adds and four bulk ones the list has thirteen rows.
        int size = pieces.size();
        // size is read once before the loop. The loop never changes pieces, only rows, so the
        // count stays correct throughout.
        for (int i = 0; i < size; i++) {
            String piece = pieces.get(i);
            // This would throw NullPointerException if a null string had been added to pieces.
            // Every value above is a string literal, so none is null.
            Intrinsics.checkNotNullExpressionValue(piece, "get(...)");
            // The first constructor argument is always the empty string here, and only the second
            // carries the piece. For example, pieces.get(0) becomes rows.get(0) built from "" and
            // that piece.
            rows.add(new RepeatedLetterRow("", piece));
        }

        // The field is copied to a local and checked again, so the adapter gets exactly the
        // non-null Activity that passed this check.
        Activity activity = context;

        if (activity == null) {
            Intrinsics.throwUninitializedProperty("context");
            throw null;
        }

        // The adapter receives this rows list, the Activity and the constant 4. How 4 is used is
        // decided inside RepeatedLetterAdapter.
        RepeatedLetterAdapter repeatedLetterAdapter =
                new RepeatedLetterAdapter(rows, activity, 4);

        // Until an adapter is set, the RecyclerView has no items to show.
        recyclerView.setAdapter(repeatedLetterAdapter);


        // Returns the inflated root with its list fully configured; the fragment manager attaches
        // it to the container.
        return view;
    }
}
