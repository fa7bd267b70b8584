/*
 * Handles the two buttons of the rate dialog that SettingsClickListener builds, chosen by kind.
 * Kind 0 dismisses the dialog and opens this app's store page, trying the market: URI first. If no
 * activity handles that URI, it falls back to the web store URL. Any other kind only dismisses the
 * dialog, logging and recording any exception.
 */
package app.status;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import app.click.AppUtils;
import analytics.AnalyticsTracker;

public final class RateDialogClickListener implements View.OnClickListener {

    /**
     * 0 for the rate-now button, any other value for the later button.
     */
    public final int kind;
    public final Context context;
    public final Dialog dialog;

    public RateDialogClickListener(Context context, Dialog dialog, int kind) {
        this.kind = kind;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Context context;
        Dialog dialog;

        context = this.context;
        dialog = this.dialog;
        switch (this.kind) {
            case 0:
                AppUtils.startAnimation(context, view);
                AppUtils.disableTemporarily(view);
                dialog.dismiss();
                try {
                    // The package name comes from the context, so the link points at the app that
                    // is running.
                    Intent marketIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + context.getPackageName()));
                    context.startActivity(marketIntent);
                } catch (ActivityNotFoundException e) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
                }
                return;

            default:
                AppUtils.startAnimation(context, view);
                AppUtils.disableTemporarily(view);
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    Log.e("SettingsFragment", "showRateDialog: " + e.getMessage());
                    AnalyticsTracker.getInstance().recordException(e);
                }
        }
    }
}
