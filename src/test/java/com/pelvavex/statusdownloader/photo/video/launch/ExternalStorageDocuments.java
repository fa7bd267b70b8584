package com.pelvavex.statusdownloader.photo.video.launch;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriPermission;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.os.Process;
import android.os.SystemClock;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Locale;

import org.robolectric.Robolectric;
import org.robolectric.shadows.StorageVolumeBuilder;

/**
 * The device's documents provider for shared storage, as the system has it: documents
 * "primary:<path>" under the external-storage root, listed, read and deleted as files, and only
 * through a tree that the app holds a persisted grant for. Robolectric starts no system provider,
 * so the host registers this one. It answers the resolver calls that reach a provider under
 * Robolectric (query, openFile, call) the way the system's DocumentsProvider answers them.
 */
public final class ExternalStorageDocuments extends ContentProvider {
    public static final String AUTHORITY = "com.android.externalstorage.documents";
    // DocumentsContract's method and extra of a delete call (hidden constants).
    private static final String METHOD_DELETE_DOCUMENT = "android:deleteDocument";
    /**
     * The extra under which the delete call carries the document URI.
     */
    private static final String EXTRA_URI = "uri";
    private static final String[] DOCUMENT_COLUMNS = {Document.COLUMN_DOCUMENT_ID, Document.COLUMN_DISPLAY_NAME,
            Document.COLUMN_MIME_TYPE, Document.COLUMN_LAST_MODIFIED, Document.COLUMN_SIZE, Document.COLUMN_FLAGS};

    /**
     * Mounts the primary shared-storage volume and registers the provider for its authority, as
     * the system does at boot.
     */
    public static void install(Context context) {
        StorageManager storage = context.getSystemService(StorageManager.class);
        // The volume is added only when none is mounted, so a second install adds no duplicate.
        if (storage.getStorageVolumes().isEmpty()) {
            shadowOf(storage).addStorageVolume(new StorageVolumeBuilder("emulated;0", Environment.getExternalStorageDirectory(),
                    "Internal shared storage", Process.myUserHandle(), Environment.MEDIA_MOUNTED)
                    .setIsPrimary(true).setIsEmulated(true).build());
        }
        ProviderInfo info = new ProviderInfo();
        info.authority = AUTHORITY;
        info.exported = true;
        info.grantUriPermissions = true;
        // MANAGE_DOCUMENTS is required as on the system provider; the app's access comes from its
        // tree grant, checked in checkedDocumentId.
        info.readPermission = Manifest.permission.MANAGE_DOCUMENTS;
        info.writePermission = Manifest.permission.MANAGE_DOCUMENTS;
        // Creating the provider with this info registers it with the resolver under AUTHORITY.
        Robolectric.buildContentProvider(ExternalStorageDocuments.class).create(info);
    }

    /** The tree URI that the folder picker returns for a folder under the storage root. */
    public static Uri treeUri(String relativePath) {
        // For example, treeUri("Download") gives a tree whose document id is "primary:Download".
        return DocumentsContract.buildTreeDocumentUri(AUTHORITY, "primary:" + relativePath);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String documentId = checkedDocumentId(uri);
        // A null projection gives all six document columns.
        MatrixCursor cursor = new MatrixCursor(projection != null ? projection : DOCUMENT_COLUMNS);
        try {
            // A children URI has five segments, tree/<treeId>/document/<docId>/children; any other
            // URI returns just the document itself.
            if (uri.getPathSegments().size() == 5 && "children".equals(uri.getLastPathSegment())) {
                File[] children = fileOf(documentId).listFiles();
                // listFiles gives null for a plain file or on an I/O error, and the cursor then
                // stays empty.
                if (children != null) {
                    for (File child : children) {
                        addRow(cursor, childId(documentId, child.getName()), child);
                    }
                }
            } else {
                addRow(cursor, documentId, fileOf(documentId));
            }
        } catch (FileNotFoundException e) {
            // A missing document gives no row, as the system's provider reports it.
        }
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Opening a document through the system takes a moment; Robolectric's clock stands still
        // unless something moves it.
        SystemClock.sleep(1);
        // parseMode takes modes such as "r", "w" or "rw"; an unknown mode throws
        // IllegalArgumentException.
        return ParcelFileDescriptor.open(fileOf(checkedDocumentId(uri)), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        // Any method other than a delete goes to ContentProvider's own call.
        if (!METHOD_DELETE_DOCUMENT.equals(method)) {
            return super.call(method, arg, extras);
        }
        // A delete passes the same grant check as a read. A missing file throws
        // IllegalArgumentException and a failed delete throws IllegalStateException, both to the
        // caller.
        Uri uri = extras.getParcelable(EXTRA_URI);
        try {
            if (!fileOf(checkedDocumentId(uri)).delete()) {
                throw new IllegalStateException("Failed to delete " + uri);
            }
        } catch (FileNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
        return new Bundle();
    }

    @Override
    public String getType(Uri uri) {
        try {
            // getType checks no grant: it answers for any document that exists under the root, and
            // null for any other.
            return mimeType(fileOf(DocumentsContract.getDocumentId(uri)));
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("Documents are created through createDocument");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Documents are deleted through deleteDocument");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Documents are not updated");
    }

    /**
     * The document the URI names, once the caller is found to hold a persisted grant on a tree
     * that contains it (the system refuses everything else).
     */
    private String checkedDocumentId(Uri uri) {
        String documentId = DocumentsContract.getDocumentId(uri);
        for (UriPermission permission : getContext().getContentResolver().getPersistedUriPermissions()) {
            Uri granted = permission.getUri();
            // Only read grants on tree URIs of this authority count; a single-document grant or a
            // grant on another authority covers nothing.
            if (permission.isReadPermission() && AUTHORITY.equals(granted.getAuthority())
                    && DocumentsContract.isTreeUri(granted)) {
                String treeId = DocumentsContract.getTreeDocumentId(granted);
                // The separator is part of the prefix: the tree "primary:DCIM" covers
                // "primary:DCIM/a.jpg" but not "primary:DCIMold".
                if (documentId.equals(treeId) || documentId.startsWith(childId(treeId, ""))) {
                    return documentId;
                }
            }
        }
        throw new SecurityException("No permission grant covers " + uri);
    }

    private static String childId(String parentId, String name) {
        // The root id takes children with no slash: ("primary:", "DCIM") gives "primary:DCIM", and
        // ("primary:DCIM", "a.jpg") gives "primary:DCIM/a.jpg".
        return (parentId.endsWith(":") ? parentId : parentId + "/") + name;
    }

    private static File fileOf(String documentId) throws FileNotFoundException {
        // "primary" is the only root, so any other root is reported as missing.
        if (!documentId.startsWith("primary:")) {
            throw new FileNotFoundException("No root for " + documentId);
        }
        File file = new File(Environment.getExternalStorageDirectory(), documentId.substring("primary:".length()));
        // query turns this into an empty cursor, while openFile and getType handle it in their own
        // ways.
        if (!file.exists()) {
            throw new FileNotFoundException("Missing file for " + documentId);
        }
        return file;
    }

    private static void addRow(MatrixCursor cursor, String documentId, File file) {
        // Every document can be deleted; a directory also accepts new documents, and a file can be
        // written.
        cursor.newRow().add(Document.COLUMN_DOCUMENT_ID, documentId).add(Document.COLUMN_DISPLAY_NAME, file.getName())
                .add(Document.COLUMN_MIME_TYPE, mimeType(file)).add(Document.COLUMN_LAST_MODIFIED, file.lastModified())
                .add(Document.COLUMN_SIZE, file.length())
                .add(Document.COLUMN_FLAGS, Document.FLAG_SUPPORTS_DELETE | (file.isDirectory() ? Document.FLAG_DIR_SUPPORTS_CREATE : Document.FLAG_SUPPORTS_WRITE));
    }

    private static String mimeType(File file) {
        if (file.isDirectory()) {
            return Document.MIME_TYPE_DIR;
        }
        String name = file.getName().toLowerCase(Locale.ROOT);
        // The extension is what follows the last dot, so "STATUS1.JPG" gives image/jpeg. A name
        // with no dot is checked as a whole and falls to the default.
        switch (name.substring(name.lastIndexOf('.') + 1)) {
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            case "png":
                return "image/png";
            case "mp4":
                return "video/mp4";
            case "opus":
                return "audio/ogg";
            case "mp3":
                return "audio/mpeg";
            default:
                return "application/octet-stream";
        }
    }
}
