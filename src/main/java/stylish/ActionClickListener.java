package stylish;

import android.view.View;

import app.stylish.CopyHandler;

/** Copy or share button of a text row: kinds 4, 6, 8 and 10 copy the text, the others share it. */
public final class ActionClickListener implements View.OnClickListener {
    public final CopyHandler handler;
    public final String text;
    public final int kind;

    /**
     * text is the row's string at bind time. A click acts on that value, not on what the row shows
     * later.
     */
    public ActionClickListener(CopyHandler handler, String text, int kind) {
        this.handler = handler;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Any kind other than 4, 6, 8 and 10 shares, including kinds no row uses.
        switch (kind) {
            case 4:
            case 6:
            case 8:
            case 10:
                handler.copyText(text);
                break;
            default:
                handler.shareText(text);
                break;
        }
    }
}
