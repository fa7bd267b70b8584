/*
 * Handles the settings screen buttons, chosen by kind: 0 opens the language picker, 1 the privacy
 * page, 2 the how-to screen, 3 the rate dialog, 4 a share chooser, and any other value clears the
 * cache. Every branch first plays the click animation and calls AppUtils.disableTemporarily on the
 * view. The language dialog's OK button goes to DialogActionClickListener and the rate buttons to
 * RateDialogClickListener. Cache clearing ends by running TaskRunnable kind 24 off the UI thread.
 */
package app.status;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.statusdownloader.photo.video.MyActivity.HowToSaveStatusActivity;
import com.pelvavex.statusdownloader.photo.video.R;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import androidx.recyclerview.widget.DefaultItemAnimator;
import app.click.AppUtils;
import catalog.SharedHelpers;
import app.handler.ItemClickHandler;
import app.media.adapter.LanguageAdapter;
import app.model.LanguageItem;
import prefs.EmotiLoader;
import app.tasks.TaskRunnable;
import app.tasks3.AppActivity;

public final class SettingsClickListener implements View.OnClickListener {

    public final int kind;
    public final SettingsFragment fragment;

    public SettingsClickListener(SettingsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SettingsFragment fragment;

        fragment = this.fragment;

        switch (this.kind) {
            case 0:
                AppUtils.startAnimation(fragment.host, view);
                AppUtils.disableTemporarily(view);

                AppActivity host = fragment.host;
                Dialog dialog = new Dialog(host);
                dialog.setContentView(R.layout.dialog_language);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Back presses and outside taps close the dialog without applying a choice.
                dialog.setCancelable(true);

                RecyclerView recyclerView = dialog.findViewById(R.id.languagesRecyclerList);
                TextView dialogOk = dialog.findViewById(R.id.dialog_ok);

                recyclerView.setLayoutManager(new GridLayoutManager(host, 2));
                recyclerView.setMotionEventSplittingEnabled(false);
                recyclerView.setItemAnimator(new DefaultItemAnimator());

                ArrayList<LanguageItem> languageItems = new ArrayList<>();
                // countryNames and languageCodes are read as parallel arrays, so entry i of each
                // makes one item. languageCodes must therefore be at least as long as
                // countryNames. Both arrays are fetched again on every pass.
                for (int i = 0; i < fragment.host.getResources().getStringArray(R.array.countryNames).length; i++) {
                    LanguageItem item = new LanguageItem();
                    item.name = fragment.host.getResources().getStringArray(R.array.countryNames)[i];
                    item.code = fragment.host.getResources().getStringArray(R.array.languageCodes)[i];
                    languageItems.add(item);
                }

                AppActivity appActivity = fragment.host;
                ItemClickHandler clickHandler = new ItemClickHandler(22);
                LanguageAdapter adapter = new LanguageAdapter(appActivity, languageItems, clickHandler);
                recyclerView.setAdapter(adapter);

                EmotiLoader.getInstance(fragment.host);
                // The saved index preselects a row through the static selectedPosition, which the
                // OK listener reads later.
                LanguageAdapter.selectedPosition = EmotiLoader.getInt("selected_language_index");
                adapter.refresh();

                // TaskRunnable kind 25 runs on the recycler 500 ms later, on the Handler of the
                // thread handling the click.
                new Handler().postDelayed(new TaskRunnable(25, recyclerView), 500L);

                // The OK listener gets the same list object, so the selected index points at the
                // item that was shown.
                dialogOk.setOnClickListener(new DialogActionClickListener(fragment, dialog, languageItems, adapter));
                dialog.show();
                break;

            case 1:
                AppUtils.startAnimation(fragment.host, view);
                AppUtils.disableTemporarily(view);

                Uri uri = Uri.parse("https://app-policy.example/privacy");
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    // If no app can open the link, the error is logged and recorded instead of
                    // crashing.
                    fragment.startActivity(browserIntent);
                } catch (ActivityNotFoundException e) {
                    Log.e("SettingsFragment", "onClick PrivacyPolicy: " + e.getMessage());
                    fragment.errorReporter.recordException(e);
                }
                break;

            case 2:
                AppUtils.startAnimation(fragment.host, view);
                AppUtils.disableTemporarily(view);
                fragment.startActivity(new Intent(fragment.host, HowToSaveStatusActivity.class));
                break;

            case 3:
                AppUtils.startAnimation(fragment.host, view);
                AppUtils.disableTemporarily(view);

                AppActivity thisHost = fragment.host;
                Dialog ratingDialog = new Dialog(thisHost);

                ratingDialog.setContentView(R.layout.dialog_rate);
                ratingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                ratingDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                ratingDialog.setCancelable(true);

                // Hidden, so the dialog's own buttons or a cancel are the only ways to close it.
                ratingDialog.findViewById(R.id.dialog_close).setVisibility(View.GONE);
                ((TextView) ratingDialog.findViewById(R.id.dialogHead))
                        .setText(thisHost.getResources().getString(R.string.enjoying_app));
                ((TextView) ratingDialog.findViewById(R.id.dialogDesc))
                        .setText(thisHost.getResources().getString(R.string.rate_desc));

                TextView cancelBtn = ratingDialog.findViewById(R.id.dialog_cancel);
                cancelBtn.setText(thisHost.getResources().getString(R.string.later));

                TextView okBtn = ratingDialog.findViewById(R.id.dialog_yes);
                okBtn.setText(thisHost.getResources().getString(R.string.rate_now));

                // Kind 0 opens the store page; kind 1 only dismisses.
                okBtn.setOnClickListener(new RateDialogClickListener(thisHost, ratingDialog, 0));
                cancelBtn.setOnClickListener(new RateDialogClickListener(thisHost, ratingDialog, 1));
                ratingDialog.show();
                break;

            case 4:
                AppUtils.startAnimation(fragment.host, view);
                AppUtils.disableTemporarily(view);

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");

                // The referral link is empty, so the shared text always comes from
                // AppUtils.getShareText.
                String referralLink = "";
                shareIntent.putExtra(
                        Intent.EXTRA_TEXT,
                        referralLink.isEmpty() ? AppUtils.getShareText(fragment.host) : referralLink
                );

                Intent chooser = Intent.createChooser(shareIntent, "Share App");
                fragment.startActivity(chooser);
                break;

            default:
                AppUtils.startAnimation(fragment.host, view);
                AppUtils.disableTemporarily(view);

                Context context = fragment.host;
                try {
                    // Deletes the whole cache directory. Any failure is logged with a
                    // "deleteCache: " prefix, and the toast below still shows.
                    SettingsFragment.deleteRecursively(context.getCacheDir());
                } catch (Exception e) {
                    StringBuilder sb = new StringBuilder("deleteCache: ");
                    SharedHelpers.logError(e, sb, "SettingsFragment");
                }

                Context appContext = fragment.host;
                Toast.makeText(appContext, appContext.getString(R.string.cache_cleared), Toast.LENGTH_LONG).show();

                // Follow-up work runs on a new single-thread executor so it stays off the UI
                // thread; shut down, its thread ends once that one task is done.
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(new TaskRunnable(24, fragment));
                executor.shutdown();
                break;
        }
    }
}
