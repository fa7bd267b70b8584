package listeners;

import android.widget.CompoundButton;

import app.asciiart.RepeatTextFragment;

/** Switch of a text tool; kind 1 is the one-copy-per-line switch of the repeat-text screen. */
public final class SwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public SwitchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // kind is not read here; target must be a RepeatTextFragment whatever the kind.
        RepeatTextFragment fragment = (RepeatTextFragment) target;
        // A result on screen is built again with the new separator.
        if (fragment.output.length() > 0) {
            fragment.generateText();
        }
    }
}
