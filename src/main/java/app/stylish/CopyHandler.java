package app.stylish;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/** Copies a text to the clipboard (telling so) or shares it, for one screen's context. */
public final class CopyHandler {
    public final Context context;
    public final int kind;

    public CopyHandler(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    /**
     * Replaces the clipboard's primary clip with the text as plain text, then shows a toast.
     */
    public void copyText(String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("simple text", text));
        Toast.makeText(context, "Copied to clipboard!", Toast.LENGTH_SHORT).show();
    }

    public void shareText(String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // The chooser asks every time, even if the user has set a default share target.
        Intent chooser = Intent.createChooser(intent, "Share via");
        if (!(context instanceof Activity)) {
            // The bubble's context is a service, which can start the chooser only as a new task.
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
