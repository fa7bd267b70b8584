/*
 * Loads the documents of a folder reached through a Storage Access Framework tree URI and hands
 * them back through the fragment's mainHandler. A kind-0 run posts a kind-1 copy of itself to show
 * the progress bar. It then lists the documents under pendingUri through listDocumentFiles and
 * posts the result as TaskDispatchRunnable kind 17.
 */
package app.status;

import android.net.Uri;
import android.provider.DocumentsContract;
import android.util.Log;
import android.view.View;

import app.crashreport.TaskDispatchRunnable;
import app.task.TaskWrapper;
import app.tasks3.AppActivity;

import java.util.ArrayList;

public final class DocumentListTask implements Runnable {
    public final TaskWrapper owner;
    // 0 loads the documents of the granted tree, otherwise shows the progress bar
    public final int kind;

    public DocumentListTask(TaskWrapper taskWrapper, int kind) {
        this.kind = kind;
        this.owner = taskWrapper;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                StatusListFragment statusListFragment = (StatusListFragment) this.owner.target;
                statusListFragment.mainHandler.post(new DocumentListTask(this.owner, 1));
                ArrayList documents = new ArrayList();
                try {
                    AppActivity appActivity = statusListFragment.hostActivity;
                    if (appActivity != null) {
                        Uri uri = statusListFragment.pendingUri;
                        // pendingUri must be a tree URI; its tree document id turns it into the
                        // URI of the tree's root document.
                        documents = statusListFragment.listDocumentFiles(appActivity, DocumentsContract.buildDocumentUriUsingTree(uri, DocumentsContract.getTreeDocumentId(uri)));
                    }
                } catch (SecurityException e) {
                    Log.e("i", "LoadDataAboveQTask Exception: " + e.getMessage());
                    statusListFragment.crashReporter.recordException(e);
                }
                statusListFragment.mainHandler.post(new TaskDispatchRunnable(this.owner, 17, documents));
                return;
            default:
                StatusListFragment statusListFragment2 = (StatusListFragment) this.owner.target;
                statusListFragment2.progressBar.setVisibility(View.VISIBLE);
                return;
        }
    }
}
