package app.asciiart;

import binding.PreviewBinding;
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

/**
 * Screen where typed input is turned into converted text and shown in preview views, each with
 * copy and share buttons.
 */
public final class CipherFragment extends Fragment {
    public PreviewBinding binding;
    public CopyHandler copyHandler;

    // Swaps each character found in the first table for the one at the same
    // position in the second table, then reverses the result.
    public static final String convertText(CipherFragment cipherFragment,
                                           String text) {
        String stringName = cipherFragment.getString(R.string.txt_loadable);

        Intrinsics.checkNotNullExpressionValue(stringName, "getString(...)");

        String stringName2 = cipherFragment.getString(R.string.txt_loadable_b);

        Intrinsics.checkNotNullExpressionValue(stringName2, "getString(...)");

        int length = text.length();
        String str = "";

        // Builds the output by string concatenation, so the time grows with the square of the
        // input length; fine for short input.
        for (int i = 0; i < length; i++) {
            char charAt = text.charAt(i);
            int indexOf = stringName.indexOf(charAt, 0);
            if (indexOf != -1) {
                charAt = stringName2.charAt(indexOf);
            }
            str = str + charAt;
        }

        Intrinsics.checkNotNullParameter(str, "<this>");

        // The reversal happens after the substitution, so the order of characters in the output is
        // the opposite of the input.
        return new StringBuilder(str).reverse().toString();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        View inflate = inflater.inflate(R.layout.fragment_cipher, container,
                false);
        // i always holds the ID being looked up, so the exception message below names the first
        // view that was not found.
        int i = R.id.copyTop;
        ImageView imageView1 = (ImageView) inflate.findViewById(R.id.copyTop);

        if (imageView1 != null) {
            i = R.id.copyTopCombined;
            ImageView imageView2 = (ImageView) inflate.findViewById(R.id.copyTopCombined);

            if (imageView2 != null) {
                i = R.id.copyBottomCombined;
                ImageView imageView3 = (ImageView) inflate.findViewById(R.id.copyBottomCombined);

                if (imageView3 != null) {
                    i = R.id.copyBottom;
                    ImageView imageView4 = (ImageView) inflate.findViewById(R.id.copyBottom);

                    if (imageView4 != null) {
                        i = R.id.pasteTop;
                        ImageView imageView5 = (ImageView) inflate.findViewById(R.id.pasteTop);

                        if (imageView5 != null) {
                            i = R.id.pasteTopCombined;
                            ImageView imageView6 = (ImageView) inflate.findViewById(R.id.pasteTopCombined);

                            if (imageView6 != null) {
                                i = R.id.clearText;
                                ImageView imageView7 = (ImageView) inflate.findViewById(R.id.clearText);

                                if (imageView7 != null) {
                                    i= R.id.inputText;
                                    EditText editText = (EditText) inflate.findViewById(R.id.inputText);

                                    if (editText != null) {
                                        i = R.id.afterCipher;
                                        View afterCipher = inflate.findViewById(R.id.afterCipher);

                                        if (afterCipher != null) {
                                            i = R.id.ifTop;
                                            LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.ifTop);

                                            if (linearLayout != null) {
                                                i = R.id.topText;
                                                TextView textView1 = (TextView) inflate.findViewById(R.id.topText);

                                                if (textView1 != null) {
                                                    i = R.id.undo;
                                                    ImageView imageView8 = (ImageView) inflate.findViewById(R.id.undo);

                                                    if (imageView8 != null) {
                                                        i = R.id.topTextCombined;
                                                        TextView textView2 = (TextView) inflate.findViewById(R.id.topTextCombined);

                                                        if (textView2 != null) {
                                                            i = R.id.bottomTextCombined;
                                                            TextView textView3 = (TextView) inflate.findViewById(R.id.bottomTextCombined);

                                                            if (textView3 != null) {
                                                                // The cast requires the root of fragment_cipher to
                                                                // be a LinearLayout.
                                                                LinearLayout linearLayout2 =
                                                                        (LinearLayout) inflate;

                                                                // The text views are assigned in reverse: topText
                                                                // goes to thirdText and bottomTextCombined goes to
                                                                // firstText. CopyClickListener depends on this
                                                                // mapping.
                                                                PreviewBinding binding =
                                                                        new PreviewBinding(0);

                                                                binding.firstButton = imageView1;
                                                                binding.secondButton = imageView2;
                                                                binding.thirdButton = imageView3;
                                                                binding.fourthButton = imageView4;
                                                                binding.fifthButton = imageView5;
                                                                binding.sixthButton = imageView6;
                                                                binding.seventhButton = imageView7;
                                                                binding.input = editText;
                                                                binding.extraView = afterCipher;
                                                                binding.thirdText = textView1;
                                                                binding.secondText = textView2;
                                                                binding.firstText = textView3;

                                                                this.binding = binding;

                                                                Intrinsics.checkNotNullExpressionValue(linearLayout2, "getRoot(...)");

                                                                return (View) linearLayout2;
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
        // Reached only when a required view is missing from the layout. getResourceName turns the
        // numeric ID into a readable name for the message.
        String message = "Missing required view with ID: ".concat(inflate
                .getResources().getResourceName(i));

        throw new NullPointerException(message);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        // The copy handler has to exist before any click listener can fire, because every
        // CopyClickListener reads it when clicked.
        this.copyHandler = new CopyHandler(requireActivity(), 0);
        PreviewBinding binding = this.binding;

        if (binding != null) {
            // The watcher is tied to this fragment, so it can use convertText on the input to
            // update the previews.
            PreviewTextWatcher textWatcher = new PreviewTextWatcher(binding, 1, this);

            ((EditText) binding.input).addTextChangedListener(textWatcher);

            // Action codes 0 to 5 go to the first to sixth buttons in order; by the listener's
            // mapping, the first three copy and the last three share.
            final CopyClickListener copyClickListener2 = new CopyClickListener(this, binding, 0);

            ((ImageView) binding.firstButton).setOnClickListener(copyClickListener2);

            final CopyClickListener copyClickListener3 = new CopyClickListener(this, binding, 1);

            ((ImageView) binding.secondButton).setOnClickListener(copyClickListener3);

            final CopyClickListener copyClickListener4 = new CopyClickListener(this, binding, 2);

            ((ImageView) binding.thirdButton).setOnClickListener(copyClickListener4);

            final CopyClickListener copyClickListener5 = new CopyClickListener(this, binding, 3);

            ((ImageView) binding.fourthButton).setOnClickListener(copyClickListener5);

            final CopyClickListener copyClickListener6 = new CopyClickListener(this, binding, 4);

            ((ImageView) binding.fifthButton).setOnClickListener(copyClickListener6);

            final CopyClickListener copyClickListener7 = new CopyClickListener(this, binding, 5);

            ((ImageView) binding.sixthButton).setOnClickListener(copyClickListener7);

            // The seventh button gets both a click listener and a long-click listener; the codes
            // 20 and 8 are passed through to those classes.
            final ButtonClickListener buttonClickListener =
                    new ButtonClickListener(20, binding);

            ((ImageView) binding.seventhButton).setOnClickListener(buttonClickListener);

            final ClearTextLongClickListener clearTextLongClickListener =
                    new ClearTextLongClickListener(8, binding);

            ((ImageView) binding.seventhButton).setOnLongClickListener(clearTextLongClickListener);

            return;
        }

        // binding is only null here if onCreateView did not finish, so the listeners are never
        // attached.
        Intrinsics.throwUninitializedProperty("binding");
        throw null;
    }
}
