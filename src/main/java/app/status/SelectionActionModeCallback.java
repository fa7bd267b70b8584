/*
 * Runs the contextual action bar used while items are selected in three media lists, dispatching
 * on type for the menu, the actions and the cleanup. Share turns the selected positions into
 * content URIs, sends them in one SEND_MULTIPLE intent and ends the mode. Save checks the
 * permissions that the running Android version needs and either starts a save task or requests
 * what is missing. Delete opens a confirmation dialog, or for saved files on API 30 and later a
 * MediaStore delete request. Ending the mode nulls the screen's static actionMode and gives the
 * fragment and its adapter a fresh empty selection list.
 */
package app.status;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.res.Resources;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import app.click.AppUtils;
import app.media.MediaCompat;
import androidx.fragment.app.Fragment;
import app.tasks3.AppActivity;
import catalog.SharedHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.NoSuchElementException;
import com.pelvavex.statusdownloader.photo.video.R;

/**
 * One callback serves three selection screens, and type decides which fragment class host is cast
 * to. Host must be a StatusListFragment for 0, a SavedFilesFragment for 1 and a OldStatusesFragment
 * otherwise, or the casts throw ClassCastException.
 */
public final class SelectionActionModeCallback implements ActionMode.Callback {
    /**
     * Held as the base type and cast in each branch; the cast target follows type, not the
     * fragment's actual class.
     */
    public final Fragment fragment;
    // 0: StatusListFragment, 1: SavedFilesFragment, otherwise OldStatusesFragment
    public final int type;

    public SelectionActionModeCallback(int type, Fragment baseFragment) {
        this.type = type;
        this.fragment = baseFragment;
    }

    @Override // android.view.ActionMode.Callback
    public final boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        String fallbackText = "";
        int i = this.type;
        Fragment baseFragment = this.fragment;
        // shareIndex is the index of the share loops. In the other branches it stays 0 and is passed as
        // the task kind on API 33 and later.
        int shareIndex = 0;
        switch (i) {
            case 0:
                int statusItemId = menuItem.getItemId();
                StatusListFragment statusListFragment = (StatusListFragment) baseFragment;
                if (statusItemId == R.id.action_share) {
                    ArrayList<Uri> statusUris = new ArrayList<>();
                    // Walks selectedItems in order, and a position at or past the adapter's size
                    // is skipped instead of throwing. Example: selection [0, 5] against 3 items
                    // shares only item 0. If nothing survives, the intent still goes out with an
                    // empty stream list.
                    while (shareIndex < statusListFragment.selectedItems.size()) {
                        int position = ((Integer) statusListFragment.selectedItems.get(shareIndex)).intValue();
                        if (position < statusListFragment.adapter.items.size()) {
                            Object item = statusListFragment.adapter.items.get(position);
                            // Items that are neither File nor Uri add nothing to the stream.
                            if (item instanceof File) {
                                // Files go through the app's FileProvider authority, as in the
                                // other cases, so the receiving app gets content URIs.
                                statusUris.add(FileProvider.getUriForFile(statusListFragment.hostActivity, "com.pelvavex.statusdownloader.photo.video.provider", (File) item));
                            } else if (item instanceof Uri) {
                                statusUris.add((Uri) item);
                            }
                        }
                        shareIndex++;
                    }
                    Intent statusShare = new Intent();
                    statusShare.setAction("android.intent.action.SEND_MULTIPLE");
                    statusShare.putExtra("android.intent.extra.SUBJECT", "Share Files.");
                    // With no host activity the text extra is dropped and the intent below is
                    // never started, yet the mode still finishes.
                    if (statusListFragment.hostActivity != null) {
                        statusShare.putExtra("android.intent.extra.TEXT", TextUtils.isEmpty("") ? AppUtils.getShareText(statusListFragment.hostActivity) : fallbackText);
                    }
                    statusShare.setType("video/*");
                    statusShare.putParcelableArrayListExtra("android.intent.extra.STREAM", statusUris);
                    // Lets the receiver read the content URIs, those of the FileProvider and the
                    // granted folder's documents alike.
                    statusShare.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    AppActivity statusHost = statusListFragment.hostActivity;
                    if (statusHost != null) {
                        statusHost.startActivity(statusShare);
                    }
                    // finish() calls onDestroyActionMode, which clears the selection. The mode is
                    // read from the static field, so this ends whichever mode that screen last
                    // stored.
                    ActionMode statusMode = StatusListFragment.actionMode;
                    if (statusMode != null) {
                        statusMode.finish();
                    }
                } else if (statusItemId == R.id.action_save) {
                    // With no host the save does nothing, but the item still counts as handled.
                    AppActivity saveHost = statusListFragment.hostActivity;
                    if (saveHost != null) {
                        // On API 33 and later, access depends on the fragment's hasMediaPermission
                        // and its own launcher. On older versions it depends on
                        // WRITE_EXTERNAL_STORAGE, asked for through ActivityCompat.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            if (statusListFragment.hasMediaPermission()) {
                                if (statusListFragment.hostActivity != null) {
                                    // Builds a new non-cancelable, indeterminate dialog with the
                                    // saving drawable and stores it in progressDialog, replacing
                                    // any earlier one, before the save task starts.
                                    statusListFragment.progressDialog = new ProgressDialog(statusListFragment.hostActivity, R.style.ProgressDialogTheme);
                                    statusListFragment.progressDialog.setTitle(statusListFragment.hostActivity.getString(R.string.saving));
                                    statusListFragment.progressDialog.setMessage(statusListFragment.hostActivity.getString(R.string.please_wait));
                                    statusListFragment.progressDialog.setIndeterminate(true);
                                    statusListFragment.progressDialog.setCancelable(false);
                                    ProgressDialog progressDialog = statusListFragment.progressDialog;
                                    Resources resources = statusListFragment.hostActivity.getResources();
                                    progressDialog.setIndeterminateDrawable(resources.getDrawable(R.drawable.progress_saving, null));
                                    statusListFragment.progressDialog.show();
                                }
                                // shareIndex is still 0 here, so this path starts kind 0 while the pre-33
                                // path below starts kind 1.
                                new StatusListSaveTask(this, shareIndex).execute();
                            } else {
                                // Only the request for requiredPermissions goes out on this
                                // branch; no save task starts.
                                statusListFragment.storagePermissionLauncher.launch(statusListFragment.requiredPermissions);
                            }
                        } else if (ContextCompat.checkSelfPermission(saveHost, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                            if (statusListFragment.hostActivity != null) {
                                statusListFragment.progressDialog = new ProgressDialog(statusListFragment.hostActivity, R.style.ProgressDialogTheme);
                                statusListFragment.progressDialog.setTitle(statusListFragment.hostActivity.getString(R.string.saving));
                                statusListFragment.progressDialog.setMessage(statusListFragment.hostActivity.getString(R.string.please_wait));
                                statusListFragment.progressDialog.setIndeterminate(true);
                                statusListFragment.progressDialog.setCancelable(false);
                                ProgressDialog progressDialog2 = statusListFragment.progressDialog;
                                Resources resources2 = statusListFragment.hostActivity.getResources();
                                progressDialog2.setIndeterminateDrawable(resources2.getDrawable(R.drawable.progress_saving, null));
                                statusListFragment.progressDialog.show();
                            }
                            // Once WRITE_EXTERNAL_STORAGE is granted, the pre-33 save runs, with
                            // the same dialog set up first.
                            new StatusListSaveTask(this, 1).execute();
                        } else {
                            String[] writePermission = {"android.permission.WRITE_EXTERNAL_STORAGE"};
                            // The answer, under request code 202, goes to the activity's
                            // onRequestPermissionsResult; no save starts here.
                            ActivityCompat.requestPermissions(statusListFragment.hostActivity, writePermission, 202);
                        }
                    }
                } else if (statusItemId == R.id.action_delete) {
                    // One listener instance, kind 1, handles both buttons, and the framework
                    // passes it which button was pressed.
                    SelectionDeleteClickListener deleteListener = new SelectionDeleteClickListener(1, this);
                    // No dialog is shown while the activity is finishing; the item still counts as
                    // handled.
                    if (!statusListFragment.hostActivity.isFinishing()) {
                        // The font tag wrapped around the message colours it black once
                        // Html.fromHtml parses it.
                        new AlertDialog.Builder(statusListFragment.hostActivity).setMessage(Html.fromHtml("<font color='#000000'>" + statusListFragment.getString(R.string.are_you_sure_you_want_to_delete) + "</font>")).setPositiveButton(statusListFragment.getString(R.string.yes_delete), deleteListener).setNegativeButton(statusListFragment.getString(R.string.no), deleteListener).show();
                    }
                } else {
                    return false;
                }
                return true;
            case 1:
                int savedItemId = menuItem.getItemId();
                SavedFilesFragment savedFilesFragment = (SavedFilesFragment) baseFragment;
                if (savedItemId == R.id.action_share) {
                    ArrayList savedUris = new ArrayList();
                    // An empty selection does nothing on this screen: no intent starts and the
                    // mode stays open.
                    if (!savedFilesFragment.selectedIndices.isEmpty()) {
                        while (shareIndex < savedFilesFragment.selectedIndices.size()) {
                            // Each selected index must lie inside adapter.files, or get throws
                            // IndexOutOfBoundsException; entries that are not a File are left out.
                            Object savedItem = savedFilesFragment.adapter.files.get(((Integer) savedFilesFragment.selectedIndices.get(shareIndex)).intValue());
                            if (savedItem instanceof File) {
                                savedUris.add(FileProvider.getUriForFile(savedFilesFragment.activity, "com.pelvavex.statusdownloader.photo.video.provider", (File) savedItem));
                            }
                            shareIndex++;
                        }
                        Intent savedShare = new Intent();
                        savedShare.setAction("android.intent.action.SEND_MULTIPLE");
                        savedShare.putExtra("android.intent.extra.SUBJECT", "Share Files.");
                        savedShare.putExtra("android.intent.extra.TEXT", TextUtils.isEmpty("") ? AppUtils.getShareText(savedFilesFragment.activity) : fallbackText);
                        savedShare.setType("video/*");
                        savedShare.putParcelableArrayListExtra("android.intent.extra.STREAM", savedUris);
                        savedShare.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // The intent is started through the fragment itself, so the fragment must
                        // be attached to its activity.
                        savedFilesFragment.startActivity(savedShare);
                        ActionMode savedMode = SavedFilesFragment.actionMode;
                        if (savedMode != null) {
                            savedMode.finish();
                        }
                    }
                } else if (savedItemId == R.id.action_delete) {
                    AppActivity deleteHost = savedFilesFragment.activity;
                    // createDeleteRequest exists only from API 30, so older versions use the
                    // custom dialog below instead.
                    if (deleteHost != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        ArrayList<Uri> deleteUris = new ArrayList<>();
                        if (!savedFilesFragment.selectedIndices.isEmpty()) {
                            for (int selectedIndex = 0; selectedIndex < savedFilesFragment.selectedIndices.size(); selectedIndex++) {
                                // The cast requires File entries, and files already gone from disk
                                // are skipped without any message.
                                File file = (File) savedFilesFragment.adapter.files.get(((Integer) savedFilesFragment.selectedIndices.get(selectedIndex)).intValue());
                                if (file.exists()) {
                                    String path = file.getPath();
                                    String[] selectionArgs = {path};
                                    // Matches the MediaStore row by its stored path in _data and
                                    // reads only _id. That id is then attached to the collection
                                    // that matches the file's type.
                                    Cursor query = savedFilesFragment.activity.getContentResolver().query(MediaStore.Files.getContentUri("external"), new String[]{"_id"}, "_data=?", selectionArgs, null);
                                    Uri uri = null;
                                    if (query != null) {
                                        // If several rows share the path, the last row's id wins,
                                        // since uri is overwritten on each pass.
                                        while (query.moveToNext()) {
                                            // The media-type checks on the path pick the Images or Audio
                                            // collection. Any other file is addressed in the Video
                                            // collection.
                                            if (MediaCompat.isImagePath(path)) {
                                                // Example: an image path whose row has _id 42
                                                // becomes the external Images URI with 42 appended
                                                // as its id.
                                                uri = ContentUris.withAppendedId(MediaStore.Images.Media.getContentUri("external"), Long.parseLong(query.getString(query.getColumnIndex("_id"))));
                                            } else if (MediaCompat.isAudioPath(path)) {
                                                uri = ContentUris.withAppendedId(MediaStore.Audio.Media.getContentUri("external"), Long.parseLong(query.getString(query.getColumnIndex("_id"))));
                                            } else {
                                                uri = ContentUris.withAppendedId(MediaStore.Video.Media.getContentUri("external"), Long.parseLong(query.getString(query.getColumnIndex("_id"))));
                                            }
                                        }
                                        query.close();
                                    }
                                    // A file that MediaStore does not know gets a short toast and
                                    // stays out of the request; the other files still go into it
                                    // together.
                                    if (uri != null) {
                                        deleteUris.add(uri);
                                    } else {
                                        Context context = savedFilesFragment.activity;
                                        Toast.makeText(context, context.getString(R.string.file_not_found_in_media), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        }
                        try {
                            // The system shows its own confirmation, and the outcome returns to
                            // the fragment under request code 566. The two caught exceptions are
                            // logged and reported to analytics instead of ending the action with a
                            // crash.
                            PendingIntent createDeleteRequest = MediaStore.createDeleteRequest(savedFilesFragment.activity.getContentResolver(), deleteUris);
                            savedFilesFragment.startIntentSenderForResult(createDeleteRequest.getIntentSender(), 566, null, 0, 0, 0, null);
                        } catch (IntentSender.SendIntentException | NoSuchElementException e) {
                            SharedHelpers.logError(e, new StringBuilder("Error: "), "q");
                            savedFilesFragment.analytics.recordException(e);
                        }
                        // The mode ends as soon as the request is sent, before the user answers
                        // it, which clears the selection through onDestroyActionMode.
                        SavedFilesFragment.actionMode.finish();
                    } else if (!deleteHost.isFinishing()) {
                        AppActivity dialogHost = savedFilesFragment.activity;
                        Dialog dialog = new Dialog(dialogHost);
                        // Reuses the dialog_save layout as a delete prompt, hiding deleteForAll
                        // and replacing its title and message.
                        dialog.setContentView(R.layout.dialog_save);
                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        // The transparent window background leaves the layout's own background
                        // visible.
                        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        dialog.setCancelable(true);
                        dialog.findViewById(R.id.deleteForAll).setVisibility(View.GONE);
                        ((TextView) dialog.findViewById(R.id.title)).setText(dialogHost.getResources().getString(R.string.delete_statuses));
                        ((TextView) dialog.findViewById(R.id.textViewDelete)).setText(dialogHost.getResources().getString(R.string.are_you_sure_you_want_to_delete));
                        // The view with id yes receives the No text and the view with id
                        // negativeBtn the Yes text, so the ids do not match the roles.
                        TextView noButton = dialog.findViewById(R.id.yes);
                        noButton.setText(dialogHost.getResources().getString(R.string.no));
                        TextView yesButton = dialog.findViewById(R.id.negativeBtn);
                        yesButton.setText(dialogHost.getResources().getString(R.string.yes_delete));
                        // yesButton holds the string used as the positive button in the case 0
                        // AlertDialog and gets listener kind 1. noButton holds the negative one
                        // and gets kind 2.
                        yesButton.setOnClickListener(new StatusDialogClickListener(savedFilesFragment, dialog, 1));
                        noButton.setOnClickListener(new StatusDialogClickListener(savedFilesFragment, dialog, 2));
                        dialog.show();
                    }
                } else {
                    return false;
                }
                return true;
            default:
                int oldItemId = menuItem.getItemId();
                OldStatusesFragment oldStatusesFragment = (OldStatusesFragment) baseFragment;
                if (oldItemId == R.id.action_share) {
                    ArrayList<Uri> oldUris = new ArrayList<>();
                    // Same bounds rule as the first screen: positions at or past the size of
                    // mediaAdapter.items are skipped.
                    while (shareIndex < oldStatusesFragment.selectedItems.size()) {
                        int oldPosition = ((Integer) oldStatusesFragment.selectedItems.get(shareIndex)).intValue();
                        if (oldPosition < oldStatusesFragment.mediaAdapter.items.size()) {
                            Object oldItem = oldStatusesFragment.mediaAdapter.items.get(oldPosition);
                            if (oldItem instanceof File) {
                                oldUris.add(FileProvider.getUriForFile(oldStatusesFragment.host, "com.pelvavex.statusdownloader.photo.video.provider", (File) oldItem));
                            } else if (oldItem instanceof Uri) {
                                oldUris.add((Uri) oldItem);
                            }
                        }
                        shareIndex++;
                    }
                    Intent oldShare = new Intent();
                    oldShare.setAction("android.intent.action.SEND_MULTIPLE");
                    oldShare.putExtra("android.intent.extra.SUBJECT", "Share Files.");
                    if (oldStatusesFragment.host != null) {
                        oldShare.putExtra("android.intent.extra.TEXT", TextUtils.isEmpty("") ? AppUtils.getShareText(oldStatusesFragment.host) : fallbackText);
                    }
                    oldShare.setType("video/*");
                    oldShare.putParcelableArrayListExtra("android.intent.extra.STREAM", oldUris);
                    // Lets the receiver read those content URIs.
                    oldShare.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Context shareHost = oldStatusesFragment.host;
                    if (shareHost != null) {
                        shareHost.startActivity(oldShare);
                    }
                    ActionMode oldMode = OldStatusesFragment.actionMode;
                    if (oldMode != null) {
                        oldMode.finish();
                    }
                } else if (oldItemId == R.id.action_save) {
                    Context saveContext = oldStatusesFragment.host;
                    if (saveContext != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            // API 34 and later also require READ_MEDIA_VISUAL_USER_SELECTED, while
                            // API 33 requires only the image, video and audio reads. Any missing
                            // grant skips the early return and reaches the launcher below.
                            int sdkInt = Build.VERSION.SDK_INT;
                            if (sdkInt >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                                if (saveContext.checkCallingOrSelfPermission("android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_GRANTED && oldStatusesFragment.host.checkCallingOrSelfPermission("android.permission.READ_MEDIA_VIDEO") == PackageManager.PERMISSION_GRANTED && oldStatusesFragment.host.checkCallingOrSelfPermission("android.permission.READ_MEDIA_AUDIO") == PackageManager.PERMISSION_GRANTED && oldStatusesFragment.host.checkCallingOrSelfPermission("android.permission.READ_MEDIA_VISUAL_USER_SELECTED") == PackageManager.PERMISSION_GRANTED) {
                                    // SaveMediaTask kind 0 is the API 33+ path and kind 1 the
                                    // WRITE_EXTERNAL_STORAGE path, matching the StatusListSaveTask
                                    // numbering used for the first screen.
                                    new SaveMediaTask(this, 0).execute();
                                    return true;
                                }
                            } else if (sdkInt == Build.VERSION_CODES.TIRAMISU) {
                                if (saveContext.checkCallingOrSelfPermission("android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_GRANTED && oldStatusesFragment.host.checkCallingOrSelfPermission("android.permission.READ_MEDIA_VIDEO") == PackageManager.PERMISSION_GRANTED && oldStatusesFragment.host.checkCallingOrSelfPermission("android.permission.READ_MEDIA_AUDIO") == PackageManager.PERMISSION_GRANTED) {
                                    new SaveMediaTask(this, 0).execute();
                                    return true;
                                }
                            }
                            // Asks for the fragment's permissions array; no save starts on this
                            // branch.
                            oldStatusesFragment.permissionLauncher.launch(oldStatusesFragment.permissions);
                        } else if (ContextCompat.checkSelfPermission(saveContext, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                            new SaveMediaTask(this, 1).execute();
                        } else {
                            String[] oldWritePermission = {"android.permission.WRITE_EXTERNAL_STORAGE"};
                            ActivityCompat.requestPermissions(oldStatusesFragment.host, oldWritePermission, 202);
                        }
                    }
                } else if (oldItemId == R.id.action_delete) {
                    // No dialog is shown while the activity is finishing, yet the item still
                    // counts as handled.
                    if (!oldStatusesFragment.host.isFinishing()) {
                        AppActivity oldDialogHost = oldStatusesFragment.host;
                        Dialog oldDialog = new Dialog(oldDialogHost);
                        oldDialog.setContentView(R.layout.dialog_save);
                        oldDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        oldDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        oldDialog.setCancelable(true);
                        oldDialog.findViewById(R.id.deleteForAll).setVisibility(View.GONE);
                        ((TextView) oldDialog.findViewById(R.id.title)).setText(oldDialogHost.getResources().getString(R.string.delete_statuses));
                        ((TextView) oldDialog.findViewById(R.id.textViewDelete)).setText(oldDialogHost.getResources().getString(R.string.are_you_sure_you_want_to_delete));
                        // Here too, the id yes carries the No text and negativeBtn carries the Yes
                        // text.
                        TextView oldNoButton = oldDialog.findViewById(R.id.yes);
                        oldNoButton.setText(oldDialogHost.getResources().getString(R.string.no));
                        TextView oldYesButton = oldDialog.findViewById(R.id.negativeBtn);
                        oldYesButton.setText(oldDialogHost.getResources().getString(R.string.yes_delete));
                        // oldYesButton holds the positive-button text and gets listener kind 0.
                        // oldNoButton holds the negative text and gets kind 1.
                        oldYesButton.setOnClickListener(new DeleteDialogClickListener(oldStatusesFragment, oldDialog, 0));
                        oldNoButton.setOnClickListener(new DeleteDialogClickListener(oldStatusesFragment, oldDialog, 1));
                        oldDialog.show();
                    }
                } else {
                    return false;
                }
                return true;
        }
    }

    @Override // android.view.ActionMode.Callback
    public final boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        int i = this.type;
        if (i == 0) {
            actionMode.getMenuInflater().inflate(R.menu.menu_selection_status, menu);
        } else if (i != 1) {
            actionMode.getMenuInflater().inflate(R.menu.menu_selection_old, menu);
        } else {
            actionMode.getMenuInflater().inflate(R.menu.menu_selection_saved, menu);
        }
        return true;
    }

    @Override // android.view.ActionMode.Callback
    public final void onDestroyActionMode(ActionMode actionMode) {
        int i = this.type;
        Fragment baseFragment = this.fragment;
        switch (i) {
            case 0:
                StatusListFragment.actionMode = null;
                StatusListFragment statusListFragment = (StatusListFragment) baseFragment;
                statusListFragment.selectionMode = false;
                ArrayList emptySelection = new ArrayList();
                // One new list goes to both the fragment and its adapter, so afterwards they refer
                // to the same selection.
                statusListFragment.selectedItems = emptySelection;
                statusListFragment.adapter.selectedItems = emptySelection;
                statusListFragment.adapter.notifyDataSetChanged();
                return;
            case 1:
                SavedFilesFragment.actionMode = null;
                SavedFilesFragment savedFilesFragment = (SavedFilesFragment) baseFragment;
                savedFilesFragment.inSelectionMode = false;
                // Only this screen also resets the adapter's own selection-mode flag.
                savedFilesFragment.adapter.inSelectionMode = false;
                ArrayList emptySavedSelection = new ArrayList();
                savedFilesFragment.selectedIndices = emptySavedSelection;
                savedFilesFragment.adapter.selectedItems = emptySavedSelection;
                savedFilesFragment.adapter.notifyDataSetChanged();
                return;
            default:
                OldStatusesFragment.actionMode = null;
                OldStatusesFragment oldStatusesFragment = (OldStatusesFragment) baseFragment;
                oldStatusesFragment.inSelectionMode = false;
                ArrayList emptyOldSelection = new ArrayList();
                oldStatusesFragment.selectedItems = emptyOldSelection;
                oldStatusesFragment.mediaAdapter.selectedItems = emptyOldSelection;
                oldStatusesFragment.mediaAdapter.notifyDataSetChanged();
                return;
        }
    }

    @Override // android.view.ActionMode.Callback
    public final boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        return false;
    }
}
