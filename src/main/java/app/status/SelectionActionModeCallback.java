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
import app.click.MediaPaths;
import app.media.MediaCompat;
import androidx.fragment.app.Fragment;
import app.tasks3.AppActivity;
import catalog.EmoticonCatalog;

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
    public final Fragment fragment;
    // 0: StatusListFragment, 1: SavedFilesFragment, otherwise OldStatusesFragment
    public final int type;

    public SelectionActionModeCallback(int type, Fragment baseFragment) {
        this.type = type;
        this.fragment = baseFragment;
    }

    @Override // android.view.ActionMode.Callback
    public final boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        String str = "";
        int i = this.type;
        Fragment baseFragment = this.fragment;
        // i3 is the index of the share loops. In the other branches it stays 0 and is passed as
        // the task kind on API 33 and later.
        int i3 = 0;
        switch (i) {
            case 0:
                int itemId = menuItem.getItemId();
                StatusListFragment statusListFragment = (StatusListFragment) baseFragment;
                if (itemId == R.id.action_share) {
                    ArrayList<Uri> arrayList = new ArrayList<>();
                    while (i3 < statusListFragment.selectedItems.size()) {
                        int intValue = ((Integer) statusListFragment.selectedItems.get(i3)).intValue();
                        // Indices at or past the adapter's size are skipped, so a selection that
                        // outlived a shorter list does not throw. Items that are neither File nor
                        // Uri are left out.
                        if (intValue < statusListFragment.adapter.items.size()) {
                            Object obj = statusListFragment.adapter.items.get(intValue);
                            if (obj instanceof File) {
                                // Files go through the app's FileProvider authority, as in the
                                // other cases, so the receiving app gets content URIs.
                                arrayList.add(FileProvider.getUriForFile(statusListFragment.hostActivity, "com.pelvavex.statusdownloader.photo.video.provider", (File) obj));
                            } else if (obj instanceof Uri) {
                                arrayList.add((Uri) obj);
                            }
                        }
                        i3++;
                    }
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND_MULTIPLE");
                    intent.putExtra("android.intent.extra.SUBJECT", "Share Files.");
                    if (statusListFragment.hostActivity != null) {
                        String str2 = MediaPaths.currentPath;
                        // The text extra comes from AppUtils.getShareText and is set only while
                        // the fragment still has an activity.
                        intent.putExtra("android.intent.extra.TEXT", TextUtils.isEmpty("") ? AppUtils.getShareText(statusListFragment.hostActivity) : str);
                    }
                    intent.setType("video/*");
                    intent.putParcelableArrayListExtra("android.intent.extra.STREAM", arrayList);
                    // Lets the receiver read the content URIs, those of the FileProvider and the
                    // granted folder's documents alike.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    AppActivity appActivity = statusListFragment.hostActivity;
                    if (appActivity != null) {
                        appActivity.startActivity(intent);
                    }
                    // Finishing the mode runs onDestroyActionMode, which clears the selection.
                    ActionMode actionMode2 = StatusListFragment.actionMode;
                    if (actionMode2 != null) {
                        actionMode2.finish();
                    }
                } else if (itemId == R.id.action_save) {
                    AppActivity appActivity2 = statusListFragment.hostActivity;
                    if (appActivity2 != null) {
                        // From API 33 access is checked through hasMediaPermission. Older versions
                        // need WRITE_EXTERNAL_STORAGE.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            if (statusListFragment.hasMediaPermission()) {
                                if (statusListFragment.hostActivity != null) {
                                    statusListFragment.progressDialog = new ProgressDialog(statusListFragment.hostActivity, R.style.ProgressDialogTheme);
                                    statusListFragment.progressDialog.setTitle(statusListFragment.hostActivity.getString(R.string.saving));
                                    statusListFragment.progressDialog.setMessage(statusListFragment.hostActivity.getString(R.string.please_wait));
                                    statusListFragment.progressDialog.setIndeterminate(true);
                                    // Not cancelable, so back presses and outside touches do not
                                    // dismiss it.
                                    statusListFragment.progressDialog.setCancelable(false);
                                    ProgressDialog progressDialog = statusListFragment.progressDialog;
                                    Resources resources = statusListFragment.hostActivity.getResources();
                                    progressDialog.setIndeterminateDrawable(resources.getDrawable(R.drawable.progress_saving, null));
                                    statusListFragment.progressDialog.show();
                                }
                                // i3 is still 0 here, so this path starts kind 0 while the pre-33
                                // path below starts kind 1.
                                new StatusListSaveTask(this, i3).execute();
                            } else {
                                // Without permission only the request is launched. Nothing is
                                // deleted from this branch.
                                statusListFragment.storagePermissionLauncher.launch(statusListFragment.requiredPermissions);
                            }
                        } else if (ContextCompat.checkSelfPermission(appActivity2, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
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
                            new StatusListSaveTask(this, 1).execute();
                        } else {
                            String[] strArr = {"android.permission.WRITE_EXTERNAL_STORAGE"};
                            // Request code 202 identifies this request in the activity's
                            // permission result callback.
                            ActivityCompat.requestPermissions(statusListFragment.hostActivity, strArr, 202);
                        }
                    }
                } else if (itemId == R.id.action_delete) {
                    SelectionDeleteClickListener deleteListener = new SelectionDeleteClickListener(1, this);
                    // Skipped while the activity is finishing, so no dialog is attached to a
                    // closing window.
                    if (!statusListFragment.hostActivity.isFinishing()) {
                        // The black font tag keeps the message dark whatever text color the theme
                        // sets. One listener handles both buttons.
                        new AlertDialog.Builder(statusListFragment.hostActivity).setMessage(Html.fromHtml("<font color='#000000'>" + statusListFragment.getString(R.string.are_you_sure_you_want_to_delete) + "</font>")).setPositiveButton(statusListFragment.getString(R.string.yes_delete), deleteListener).setNegativeButton(statusListFragment.getString(R.string.no), deleteListener).show();
                    }
                } else {
                    return false;
                }
                return true;
            case 1:
                int itemId2 = menuItem.getItemId();
                SavedFilesFragment savedFilesFragment = (SavedFilesFragment) baseFragment;
                if (itemId2 == R.id.action_share) {
                    ArrayList arrayList2 = new ArrayList();
                    // With nothing selected no share is sent and the action mode stays open.
                    if (!savedFilesFragment.selectedIndices.isEmpty()) {
                        while (i3 < savedFilesFragment.selectedIndices.size()) {
                            // Selected indices are used without a bounds check, so they must stay
                            // within adapter.files.
                            Object obj2 = savedFilesFragment.adapter.files.get(((Integer) savedFilesFragment.selectedIndices.get(i3)).intValue());
                            if (obj2 instanceof File) {
                                arrayList2.add(FileProvider.getUriForFile(savedFilesFragment.activity, "com.pelvavex.statusdownloader.photo.video.provider", (File) obj2));
                            }
                            i3++;
                        }
                        Intent intent2 = new Intent();
                        intent2.setAction("android.intent.action.SEND_MULTIPLE");
                        intent2.putExtra("android.intent.extra.SUBJECT", "Share Files.");
                        String str3 = MediaPaths.currentPath;
                        intent2.putExtra("android.intent.extra.TEXT", TextUtils.isEmpty("") ? AppUtils.getShareText(savedFilesFragment.activity) : str);
                        intent2.setType("video/*");
                        intent2.putParcelableArrayListExtra("android.intent.extra.STREAM", arrayList2);
                        intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        savedFilesFragment.startActivity(intent2);
                        ActionMode actionMode3 = SavedFilesFragment.actionMode;
                        if (actionMode3 != null) {
                            actionMode3.finish();
                        }
                    }
                } else if (itemId2 == R.id.action_delete) {
                    AppActivity appActivity3 = savedFilesFragment.activity;
                    // API 30 and later delete through a MediaStore delete request, which takes
                    // content URIs rather than file paths.
                    if (appActivity3 != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        ArrayList<Uri> arrayList3 = new ArrayList<>();
                        if (!savedFilesFragment.selectedIndices.isEmpty()) {
                            for (int i5 = 0; i5 < savedFilesFragment.selectedIndices.size(); i5++) {
                                // Entries of adapter.files are cast to File. Files no longer on
                                // disk are skipped without notice.
                                File file = (File) savedFilesFragment.adapter.files.get(((Integer) savedFilesFragment.selectedIndices.get(i5)).intValue());
                                if (file.exists()) {
                                    String path = file.getPath();
                                    String[] strArr2 = {path};
                                    // Looks up the MediaStore row whose _data column equals the
                                    // file path.
                                    Cursor query = savedFilesFragment.activity.getContentResolver().query(MediaStore.Files.getContentUri("external"), new String[]{"_id"}, "_data=?", strArr2, null);
                                    Uri uri = null;
                                    if (query != null) {
                                        // When several rows match, the URI of the last row is
                                        // kept.
                                        while (query.moveToNext()) {
                                            // The media-type checks on the path pick the Images or Audio
                                            // collection. Any other file is addressed in the Video
                                            // collection.
                                            if (MediaCompat.isImagePath(path)) {
                                                uri = ContentUris.withAppendedId(MediaStore.Images.Media.getContentUri("external"), Long.parseLong(query.getString(query.getColumnIndex("_id"))));
                                            } else if (MediaCompat.isAudioPath(path)) {
                                                uri = ContentUris.withAppendedId(MediaStore.Audio.Media.getContentUri("external"), Long.parseLong(query.getString(query.getColumnIndex("_id"))));
                                            } else {
                                                uri = ContentUris.withAppendedId(MediaStore.Video.Media.getContentUri("external"), Long.parseLong(query.getString(query.getColumnIndex("_id"))));
                                            }
                                        }
                                        query.close();
                                    }
                                    // A file without a MediaStore row is reported by a toast and
                                    // left out of the request.
                                    if (uri != null) {
                                        arrayList3.add(uri);
                                    } else {
                                        Context context = savedFilesFragment.activity;
                                        Toast.makeText(context, context.getString(R.string.file_not_found_in_media), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        }
                        try {
                            // The system shows its own confirmation, and the outcome comes back to
                            // the fragment's onActivityResult with request code 566.
                            PendingIntent createDeleteRequest = MediaStore.createDeleteRequest(savedFilesFragment.activity.getContentResolver(), arrayList3);
                            savedFilesFragment.startIntentSenderForResult(createDeleteRequest.getIntentSender(), 566, null, 0, 0, 0, null);
                        } catch (IntentSender.SendIntentException | NoSuchElementException e) {
                            EmoticonCatalog.logError(e, new StringBuilder("Error: "), "q");
                            savedFilesFragment.analytics.recordException(e);
                        }
                        // The mode is finished whether or not the request could be started.
                        SavedFilesFragment.actionMode.finish();
                    } else if (!appActivity3.isFinishing()) {
                        AppActivity appActivity4 = savedFilesFragment.activity;
                        Dialog dialog = new Dialog(appActivity4);
                        dialog.setContentView(R.layout.dialog_save);
                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        // The transparent window background leaves the layout's own background
                        // visible.
                        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        dialog.setCancelable(true);
                        dialog.findViewById(R.id.deleteForAll).setVisibility(View.GONE);
                        ((TextView) dialog.findViewById(R.id.title)).setText(appActivity4.getResources().getString(R.string.delete_statuses));
                        ((TextView) dialog.findViewById(R.id.textViewDelete)).setText(appActivity4.getResources().getString(R.string.are_you_sure_you_want_to_delete));
                        TextView textView = dialog.findViewById(R.id.yes);
                        textView.setText(appActivity4.getResources().getString(R.string.no));
                        TextView textView2 = dialog.findViewById(R.id.negativeBtn);
                        textView2.setText(appActivity4.getResources().getString(R.string.yes_delete));
                        // textView2 holds the string used as the positive button in the case 0
                        // AlertDialog and gets listener kind 1. textView holds the negative one
                        // and gets kind 2.
                        textView2.setOnClickListener(new StatusDialogClickListener(savedFilesFragment, dialog, 1));
                        textView.setOnClickListener(new StatusDialogClickListener(savedFilesFragment, dialog, 2));
                        dialog.show();
                    }
                } else {
                    return false;
                }
                return true;
            default:
                int itemId3 = menuItem.getItemId();
                OldStatusesFragment oldStatusesFragment = (OldStatusesFragment) baseFragment;
                if (itemId3 == R.id.action_share) {
                    ArrayList<Uri> arrayList4 = new ArrayList<>();
                    while (i3 < oldStatusesFragment.selectedItems.size()) {
                        int intValue2 = ((Integer) oldStatusesFragment.selectedItems.get(i3)).intValue();
                        // As in case 0, stale indices are skipped and only File or Uri items are
                        // shared.
                        if (intValue2 < oldStatusesFragment.mediaAdapter.items.size()) {
                            Object obj3 = oldStatusesFragment.mediaAdapter.items.get(intValue2);
                            if (obj3 instanceof File) {
                                // Files go through the app's FileProvider authority, so the
                                // receiving app gets content URIs.
                                arrayList4.add(FileProvider.getUriForFile(oldStatusesFragment.host, "com.pelvavex.statusdownloader.photo.video.provider", (File) obj3));
                            } else if (obj3 instanceof Uri) {
                                arrayList4.add((Uri) obj3);
                            }
                        }
                        i3++;
                    }
                    Intent intent3 = new Intent();
                    intent3.setAction("android.intent.action.SEND_MULTIPLE");
                    intent3.putExtra("android.intent.extra.SUBJECT", "Share Files.");
                    if (oldStatusesFragment.host != null) {
                        String str5 = MediaPaths.currentPath;
                        intent3.putExtra("android.intent.extra.TEXT", TextUtils.isEmpty("") ? AppUtils.getShareText(oldStatusesFragment.host) : str);
                    }
                    intent3.setType("video/*");
                    intent3.putParcelableArrayListExtra("android.intent.extra.STREAM", arrayList4);
                    // Lets the receiver read those content URIs.
                    intent3.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Context context2 = oldStatusesFragment.host;
                    if (context2 != null) {
                        context2.startActivity(intent3);
                    }
                    ActionMode actionMode4 = OldStatusesFragment.actionMode;
                    if (actionMode4 != null) {
                        actionMode4.finish();
                    }
                } else if (itemId3 == R.id.action_save) {
                    Context context3 = oldStatusesFragment.host;
                    if (context3 != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            int i6 = Build.VERSION.SDK_INT;
                            // API 34 also requires READ_MEDIA_VISUAL_USER_SELECTED, while API 33
                            // checks only images, video and audio. Every listed permission must be
                            // granted before the task starts.
                            if (i6 >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                                if (context3.checkCallingOrSelfPermission("android.permission.READ_MEDIA_IMAGES") == 0 && oldStatusesFragment.host.checkCallingOrSelfPermission("android.permission.READ_MEDIA_VIDEO") == 0 && oldStatusesFragment.host.checkCallingOrSelfPermission("android.permission.READ_MEDIA_AUDIO") == 0 && oldStatusesFragment.host.checkCallingOrSelfPermission("android.permission.READ_MEDIA_VISUAL_USER_SELECTED") == 0) {
                                    new SaveMediaTask(this, 0).execute();
                                    return true;
                                }
                            } else if (i6 == Build.VERSION_CODES.TIRAMISU) {
                                if (context3.checkCallingOrSelfPermission("android.permission.READ_MEDIA_IMAGES") == 0 && oldStatusesFragment.host.checkCallingOrSelfPermission("android.permission.READ_MEDIA_VIDEO") == 0 && oldStatusesFragment.host.checkCallingOrSelfPermission("android.permission.READ_MEDIA_AUDIO") == 0) {
                                    new SaveMediaTask(this, 0).execute();
                                    return true;
                                }
                            }
                            // Reached only when one of the checks above failed.
                            oldStatusesFragment.permissionLauncher.launch(oldStatusesFragment.permissions);
                        } else if (ContextCompat.checkSelfPermission(context3, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                            // The pre-33 path starts kind 1, and the media permission paths start
                            // kind 0.
                            new SaveMediaTask(this, 1).execute();
                        } else {
                            String[] strArr3 = {"android.permission.WRITE_EXTERNAL_STORAGE"};
                            ActivityCompat.requestPermissions(oldStatusesFragment.host, strArr3, 202);
                        }
                    }
                } else if (itemId3 == R.id.action_delete) {
                    if (!oldStatusesFragment.host.isFinishing()) {
                        AppActivity appActivity5 = oldStatusesFragment.host;
                        Dialog dialog2 = new Dialog(appActivity5);
                        dialog2.setContentView(R.layout.dialog_save);
                        dialog2.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        dialog2.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        dialog2.setCancelable(true);
                        dialog2.findViewById(R.id.deleteForAll).setVisibility(View.GONE);
                        ((TextView) dialog2.findViewById(R.id.title)).setText(appActivity5.getResources().getString(R.string.delete_statuses));
                        ((TextView) dialog2.findViewById(R.id.textViewDelete)).setText(appActivity5.getResources().getString(R.string.are_you_sure_you_want_to_delete));
                        TextView textView3 = dialog2.findViewById(R.id.yes);
                        textView3.setText(appActivity5.getResources().getString(R.string.no));
                        TextView textView4 = dialog2.findViewById(R.id.negativeBtn);
                        textView4.setText(appActivity5.getResources().getString(R.string.yes_delete));
                        // textView4 holds the positive-button text and gets listener kind 0.
                        // textView3 holds the negative text and gets kind 1.
                        textView4.setOnClickListener(new DeleteDialogClickListener(oldStatusesFragment, dialog2, 0));
                        textView3.setOnClickListener(new DeleteDialogClickListener(oldStatusesFragment, dialog2, 1));
                        dialog2.show();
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
                ArrayList arrayList = new ArrayList();
                // Fragment and adapter get the same new list, so both see one selection.
                statusListFragment.selectedItems = arrayList;
                statusListFragment.adapter.selectedItems = arrayList;
                statusListFragment.adapter.notifyDataSetChanged();
                return;
            case 1:
                SavedFilesFragment.actionMode = null;
                SavedFilesFragment savedFilesFragment = (SavedFilesFragment) baseFragment;
                savedFilesFragment.inSelectionMode = false;
                savedFilesFragment.adapter.inSelectionMode = false;
                ArrayList arrayList2 = new ArrayList();
                savedFilesFragment.selectedIndices = arrayList2;
                savedFilesFragment.adapter.selectedItems = arrayList2;
                savedFilesFragment.adapter.notifyDataSetChanged();
                return;
            default:
                OldStatusesFragment.actionMode = null;
                OldStatusesFragment oldStatusesFragment = (OldStatusesFragment) baseFragment;
                oldStatusesFragment.inSelectionMode = false;
                ArrayList arrayList3 = new ArrayList();
                oldStatusesFragment.selectedItems = arrayList3;
                oldStatusesFragment.mediaAdapter.selectedItems = arrayList3;
                oldStatusesFragment.mediaAdapter.notifyDataSetChanged();
                return;
        }
    }

    @Override // android.view.ActionMode.Callback
    public final boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        // False, because the menu is never changed after creation.
        return false;
    }
}
