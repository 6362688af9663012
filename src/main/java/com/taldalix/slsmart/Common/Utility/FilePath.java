package com.taldalix.slsmart.Common.Utility;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * Turns a picked document's URI into a file path.
 */
public class FilePath {

    /**
     * Returns null when the URI's authority and scheme match none of the cases handled here.
     */
    public static String getPath(Context context, Uri uri) {
        if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
            // Uses the second ':'-separated part of the document id, taken as a path under
            // external storage.
            return Environment.getExternalStorageDirectory() + "/" + DocumentsContract.getDocumentId(uri).split(":")[1];
        } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
            // Only image content is looked up here; the number after ':' must parse as a long.
            return getDataColumn(context, ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    Long.parseLong(DocumentsContract.getDocumentId(uri).split(":")[1])));
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            return getDataColumn(context, uri);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    private static String getDataColumn(Context context, Uri uri) {
        // The cursor closes even when the lookup returns early.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        }
        // Reached when the query returns no cursor or no rows.
        return null;
    }
}
