/*
 * Repeats the user's text a chosen number of times, optionally one copy per line, and shows the
 * result. onAttach stores the host activity, and onCreateView needs it for the copy handler and
 * for toasts. onCreateView checks nine views, keeps five of them in public fields, and wires
 * listeners. The action button regenerates, copy and share pass the shown output to one shared
 * CopyHandler, and the close button deletes the last character on click. The listener classes read
 * these fields and call generateText, which writes the shared output string and the output view.
 */
package app.asciiart;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.pelvavex.statusdownloader.photo.video.stylishtext.R;

import app.click.AppUtils;
import app.stylish.CopyHandler;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.Fragment;
import listeners.SwitchListener;
import es.dmoral.toasty.Toasty;
import kotlin.text.StringsKt;

public final class RepeatTextFragment extends Fragment {
    /**
     * The four view fields below are set in onCreateView and read by the click listeners; they are
     * null until then.
     */
    public EditText inputField;
    public EditText numberField;
    public TextView outputView;
    public SwitchCompat repeatSwitch;
    /**
     * Assigned in onAttach, which runs before onCreateView, so the view setup can rely on it.
     */
    public Activity activity;
    public ImageView closeButton;
    /**
     * The output starts empty. It is replaced only when the count field holds a count up to 9999,
     * so otherwise an earlier result stays.
     */
    public String output = "";

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // The cast requires the host context to be an Activity; any other context fails here with
        // ClassCastException.
        this.activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_repeat_text, container, false);
        // missingId tracks the id under test, so a break reports the first absent view. If only
        // share is missing, the message names share.
        int missingId = R.id.action_button;
        // Every required view is looked up in turn; the first one missing is reported below.
        findViews:
        {
            if (view.findViewById(missingId) == null) break findViews;
            missingId = R.id.close;
            if (view.findViewById(missingId) == null) break findViews;
            missingId = R.id.copy;
            if (view.findViewById(missingId) == null) break findViews;
            missingId = R.id.input;
            if (view.findViewById(missingId) == null) break findViews;
            missingId = R.id.number;
            if (view.findViewById(missingId) == null) break findViews;
            missingId = R.id.outputt;
            if (view.findViewById(missingId) == null) break findViews;
            missingId = R.id.switch_compat;
            if (view.findViewById(missingId) == null) break findViews;
            missingId = R.id.share;
            if (view.findViewById(missingId) == null) break findViews;
            missingId = R.id.inputBar;
            if (view.findViewById(missingId) == null) break findViews;

            // The layout root must be a LinearLayout, or this cast throws.
            LinearLayout root = (LinearLayout) view;
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            // These lookups cannot return null, because every id was checked above.
            this.inputField = root.findViewById(R.id.input);
            this.numberField = root.findViewById(R.id.number);
            this.outputView = root.findViewById(R.id.outputt);
            this.repeatSwitch = root.findViewById(R.id.switch_compat);
            this.closeButton = root.findViewById(R.id.close);
            Activity activity = this.activity;
            if (activity != null) {
                // One CopyHandler is built and shared by both the copy and the share listener.
                CopyHandler copyHandler = new CopyHandler(activity,0);
                ImageButton copyButton = root.findViewById(R.id.copy);
                Intrinsics.checkNotNullExpressionValue(copyButton, "findViewById(...)");
                ImageButton shareButton = root.findViewById(R.id.share);
                Intrinsics.checkNotNullExpressionValue(shareButton, "findViewById(...)");
                View actionButton = root.findViewById(R.id.action_button);
                Intrinsics.checkNotNullExpressionValue(actionButton, "findViewById(...)");

                ((Button) actionButton).setOnClickListener(new ActionClickListener(this, 0));
                // Action 0 copies the displayed output; action 1 shares it.
                copyButton.setOnClickListener(new ShareClickListener(this, copyHandler, 0));
                shareButton.setOnClickListener(new ShareClickListener(this, copyHandler, 1));
                SwitchCompat switchCompat = this.repeatSwitch;
                if (switchCompat != null) {
                    switchCompat.setOnCheckedChangeListener(new SwitchListener(1,this));
                    ImageView imageView = this.closeButton;
                    if (imageView != null) {
                        // Action 1 removes the last code point from the input field.
                        imageView.setOnClickListener(new ActionClickListener(this, 1));

                        ImageView imageView2 = this.closeButton;
                        if (imageView2 != null) {
                            imageView2.setOnLongClickListener(new ClearTextLongClickListener(7, this));
                            // The root is returned only after every listener has been attached.
                            return root;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("close");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("close");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("switchCompat");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Input that is empty or only whitespace shows a toast and leaves the output untouched. An
     * empty count field, or one above 9999, keeps the old output but still writes it to
     * outputView.
     */
    public void generateText() {
        EditText editText = this.inputField;
        if (editText != null) {
            // The untrimmed text is what gets repeated, so surrounding spaces are kept. For
            // example, " hi" with count 2 and the switch off gives " hi hi".
            String text = editText.getText().toString();
            EditText editText2 = this.numberField;
            if (editText2 != null) {
                String countText = editText2.getText().toString();
                EditText editText3 = this.inputField;
                if (editText3 != null) {
                    // Trimming is used only to reject input that is all whitespace.
                    String trimmedText = StringsKt.trim(editText3.getText().toString()).toString();
                    if (trimmedText.length() == 0 || text.length() == 0) {
                        Activity activity = this.activity;
                        if (activity != null) {
                            Toasty.normal(activity, activity.getString(R.string.empty_input_message)).show();
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                            throw null;
                        }
                    } else if (countText.length() > 0 && AppUtils.repeatCount(countText) <= 9999) {
                        StringBuilder sb = new StringBuilder();
                        // A count of zero or less gives an empty output.
                        int count = AppUtils.repeatCount(countText);
                        int i = 0;
                        while (i < count) {
                            i++;
                            // The switch is read on every pass. When checked, each copy gets a
                            // newline, so "ab" three times gives "ab\nab\nab\n", with a trailing
                            // newline.
                            SwitchCompat switchCompat = this.repeatSwitch;
                            if (switchCompat != null) {
                                if (switchCompat.isChecked()) {
                                    sb.append(text.concat("\n"));
                                } else {
                                    sb.append(text);
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("switchCompat");
                                throw null;
                            }
                        }
                        // This is the only place the output string is replaced.
                        this.output = sb.toString();
                    }
                    // The view is updated whether or not output was rebuilt, so an out-of-range
                    // count shows the previous result again.
                    TextView textView = this.outputView;
                    if (textView != null) {
                        textView.setText(this.output);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("outputt");
                        throw null;
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("input");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("number");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("input");
        throw null;
    }


}
