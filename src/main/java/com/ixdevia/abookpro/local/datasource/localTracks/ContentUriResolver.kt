/*
 * Reads the DATA column from the first row a content URI returns, giving callers in this package a
 * file path, or null when nothing matches.
 */
package com.ixdevia.abookpro.local.datasource.localTracks

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore

object ContentUriResolver {
    fun getDataColumn(context: Context?, uri: Uri?, selection: String?, selectionArgs: Array<String>?): String? {
        var cursor: Cursor? = null

        try {
            // A null context skips the query, which leaves cursor null and returns null.
            cursor = context?.contentResolver?.query(uri!!, arrayOf(MediaStore.MediaColumns.DATA), selection, selectionArgs,null)
            if (cursor != null && cursor.moveToFirst()){
                val index = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
                return cursor.getString(index)
            }
        }finally {
            cursor?.close()
        }

        return null
    }
}
