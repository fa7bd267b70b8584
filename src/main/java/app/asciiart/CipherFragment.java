/*
 * Builds a screen that transforms typed text through a pair of character tables and lets the user
 * copy or share three related results and clear the input. onCreateView inflates the layout, looks
 * up every required view and packs them into a CipherBinding, throwing with the resource name of
 * the first view it cannot find. onViewCreated then creates the CopyHandler, attaches a
 * PreviewTextWatcher to the input and six CopyClickListeners to the copy and share buttons, and
 * adds a click and a long-click listener to the clear button. convertText does the mapping: it
 * swaps characters through two string-resource tables and reverses the result.
 */
package app.asciiart;

import binding.CipherBinding;
import app.stylish.ButtonClickListener;
import app.stylish.CopyHandler;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.Fragment;

public final class CipherFragment extends Fragment {
    /**
     * Set once onCreateView has found every view. onViewCreated throws if it is still null, so
     * onCreateView must finish first.
     */
    public CipherBinding binding;
    /**
     * Created in onViewCreated. CopyClickListener reads it from this field on each click, so it
     * must be set before any copy or share button is pressed.
     */
    public CopyHandler copyHandler;

    // Swaps each character found in the first table for the one at the same
    // position in the second table, then reverses the result.
    public static final String convertText(CipherFragment cipherFragment,
                                           String text) {
        // Both tables are read from string resources on every call, so the fragment must be
        // attached to a context or getString throws IllegalStateException.
        String fromTable = cipherFragment.getString(R.string.txt_loadable);

        Intrinsics.checkNotNullExpressionValue(fromTable, "getString(...)");

        // The tables are matched by position. toTable must have a character at every index that a
        // lookup in fromTable can return, or charAt throws StringIndexOutOfBoundsException.
        String toTable = cipherFragment.getString(R.string.txt_loadable_b);

        Intrinsics.checkNotNullExpressionValue(toTable, "getString(...)");

        int length = text.length();
        String str = "";

        // Example with tables "abc" and "xyz": text "cab!" maps c to z, a to x and b to y, and
        // keeps the unmatched '!', giving "zxy!". That is returned reversed as "!yxz". Empty text
        // skips the loop and returns "".
        for (int i = 0; i < length; i++) {
            char charAt = text.charAt(i);
            // indexOf returns the first match, so a character listed twice in fromTable is always
            // replaced by the entry at its first position. Lookup is per UTF-16 char, so each half
            // of a surrogate pair is looked up on its own.
            int indexOf = fromTable.indexOf(charAt, 0);
            if (indexOf != -1) {
                charAt = toTable.charAt(indexOf);
            }
            str = str + charAt;
        }

        Intrinsics.checkNotNullParameter(str, "<this>");

        // StringBuilder.reverse keeps each valid surrogate pair in its original order while
        // reversing everything else.
        return new StringBuilder(str).reverse().toString();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        View inflate = inflater.inflate(R.layout.fragment_cipher, container,
                false);
        // i always holds the id of the view about to be looked up. When a lookup returns null,
        // control falls through to the throw below with i naming that view. Lookups stop at the
        // first null, so a layout missing both clearText and undo reports only clearText.
        int i = R.id.copyTop;
        ImageView copyTop = inflate.findViewById(R.id.copyTop);

        if (copyTop != null) {
            i = R.id.copyTopCombined;
            ImageView copyTopCombined = inflate.findViewById(R.id.copyTopCombined);

            if (copyTopCombined != null) {
                i = R.id.copyBottomCombined;
                ImageView copyBottomCombined = inflate.findViewById(R.id.copyBottomCombined);

                if (copyBottomCombined != null) {
                    i = R.id.copyBottom;
                    ImageView copyBottom = inflate.findViewById(R.id.copyBottom);

                    if (copyBottom != null) {
                        i = R.id.pasteTop;
                        ImageView pasteTop = inflate.findViewById(R.id.pasteTop);

                        if (pasteTop != null) {
                            i = R.id.pasteTopCombined;
                            ImageView pasteTopCombined = inflate.findViewById(R.id.pasteTopCombined);

                            if (pasteTopCombined != null) {
                                i = R.id.clearText;
                                ImageView clearText = inflate.findViewById(R.id.clearText);

                                if (clearText != null) {
                                    i= R.id.inputText;
                                    EditText editText = inflate.findViewById(R.id.inputText);

                                    if (editText != null) {
                                        i = R.id.afterCipher;
                                        View afterCipher = inflate.findViewById(R.id.afterCipher);

                                        if (afterCipher != null) {
                                            i = R.id.ifTop;
                                            LinearLayout ifTop = inflate.findViewById(R.id.ifTop);

                                            if (ifTop != null) {
                                                i = R.id.topText;
                                                TextView topText = inflate.findViewById(R.id.topText);

                                                if (topText != null) {
                                                    i = R.id.undo;
                                                    ImageView undo = inflate.findViewById(R.id.undo);

                                                    if (undo != null) {
                                                        i = R.id.topTextCombined;
                                                        TextView topTextCombined = inflate.findViewById(R.id.topTextCombined);

                                                        if (topTextCombined != null) {
                                                            i = R.id.bottomTextCombined;
                                                            TextView bottomTextCombined = inflate.findViewById(R.id.bottomTextCombined);

                                                            if (bottomTextCombined != null) {
                                                                // The cast requires the layout's root element to be
                                                                // a LinearLayout; any other root type throws
                                                                // ClassCastException here.
                                                                LinearLayout root =
                                                                        (LinearLayout) inflate;

                                                                // The text views are assigned in reverse: topText
                                                                // goes to reversedText and bottomTextCombined goes to
                                                                // convertedReversedText. CopyClickListener depends on this
                                                                // mapping.
                                                                CipherBinding binding =
                                                                        new CipherBinding(0);

                                                                // Button roles differ from their view ids. copyTop,
                                                                // copyTopCombined and copyBottomCombined become the
                                                                // copy buttons, while copyBottom, pasteTop and
                                                                // pasteTopCombined become the three share buttons.
                                                                binding.copyReversedButton = copyTop;
                                                                binding.copyConvertedButton = copyTopCombined;
                                                                binding.copyConvertedReversedButton = copyBottomCombined;
                                                                binding.shareReversedButton = copyBottom;
                                                                binding.shareConvertedButton = pasteTop;
                                                                binding.shareConvertedReversedButton = pasteTopCombined;
                                                                binding.clearButton = clearText;
                                                                binding.input = editText;
                                                                binding.afterCipher = afterCipher;
                                                                binding.reversedText = topText;
                                                                binding.convertedText = topTextCombined;
                                                                binding.convertedReversedText = bottomTextCombined;

                                                                this.binding = binding;

                                                                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");

                                                                return root;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the id in package:type/entry form, so a missing copyBottom
        // produces a message ending in id/copyBottom.
        String message = "Missing required view with ID: ".concat(inflate
                .getResources().getResourceName(i));

        throw new NullPointerException(message);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        // requireActivity throws IllegalStateException if the fragment is not attached. Each call
        // of onViewCreated replaces the handler, and the listeners pick up the current one because
        // they read it through the fragment.
        this.copyHandler = new CopyHandler(requireActivity(), 0);
        CipherBinding binding = this.binding;

        if (binding != null) {
            // Attached to the input so edits reach PreviewTextWatcher, which receives the binding,
            // this fragment and the argument 1.
            PreviewTextWatcher textWatcher = new PreviewTextWatcher(binding, 1, this);

            ((EditText) binding.input).addTextChangedListener(textWatcher);

            // Codes 0 to 2 copy and 3 to 5 share, each in the order reversed, converted,
            // converted-reversed. Changing a code here changes which text a button copies or
            // shares.
            final CopyClickListener copyReversedListener = new CopyClickListener(this, binding, 0);

            binding.copyReversedButton.setOnClickListener(copyReversedListener);

            final CopyClickListener copyConvertedListener = new CopyClickListener(this, binding, 1);

            binding.copyConvertedButton.setOnClickListener(copyConvertedListener);

            final CopyClickListener copyConvertedReversedListener = new CopyClickListener(this, binding, 2);

            binding.copyConvertedReversedButton.setOnClickListener(copyConvertedReversedListener);

            final CopyClickListener shareReversedListener = new CopyClickListener(this, binding, 3);

            binding.shareReversedButton.setOnClickListener(shareReversedListener);

            final CopyClickListener shareConvertedListener = new CopyClickListener(this, binding, 4);

            binding.shareConvertedButton.setOnClickListener(shareConvertedListener);

            final CopyClickListener shareConvertedReversedListener = new CopyClickListener(this, binding, 5);

            binding.shareConvertedReversedButton.setOnClickListener(shareConvertedReversedListener);

            // The clear button gets separate click and long-click listeners. The values 20 and 8
            // are passed through unchanged, and ButtonClickListener and ClearTextLongClickListener
            // interpret them.
            final ButtonClickListener buttonClickListener =
                    new ButtonClickListener(20, binding);

            binding.clearButton.setOnClickListener(buttonClickListener);

            final ClearTextLongClickListener clearTextLongClickListener =
                    new ClearTextLongClickListener(8, binding);

            binding.clearButton.setOnLongClickListener(clearTextLongClickListener);

            return;
        }

        // Reached only when binding is null, meaning onCreateView did not set it.
        // throwUninitializedProperty always throws, so the throw null after it never executes.
        Intrinsics.throwUninitializedProperty("binding");
        throw null;
    }
}
