package com.pelvavex.statusdownloader.photo.video.services;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.io.File;

import app.click.AppUtils;
import prefs.EmotiLoader;

/**
 * The periodic "copier" work that ActivitySplash enqueues: it copies the statuses now in the
 * selected messenger's folder into the app's "Statues" folder, so that they can still be shown
 * after the messenger has removed them.
 */
public final class NotificationsWorker extends Worker {
    public NotificationsWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        Context context = getApplicationContext();
        // Called only for its side effect: the static preferences field is read on the next line.
        EmotiLoader.getInstance(context);
        String selectedVariant = EmotiLoader.preferences.getString("SELECTED_WP", "");
        File[] statuses = new File(AppUtils.getStatusPath(selectedVariant)).listFiles();
        File statusesDir = AppUtils.getStatusesDir(context);
        // listFiles gives null when the folder is missing or unreadable. The work still reports
        // success, so WorkManager does not retry it before the next period.
        if (statuses == null || statusesDir == null) {
            return Result.success();
        }
        for (File status : statuses) {
            // A status never changes under its name, so a complete copy is not made again.
            if (status.isFile() && new File(statusesDir, status.getName()).length() != status.length()) {
                // A missing copy has length 0, so every new non-empty status is copied.
                AppUtils.saveFile(context, status.getName(), null, status.getAbsolutePath());
            }
        }
        return Result.success();
    }
}
