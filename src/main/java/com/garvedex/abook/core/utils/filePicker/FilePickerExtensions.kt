package com.garvedex.abook.core.utils.filePicker

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns

/** File path of a picked file: the file uri's own path, else MediaStore's data column; null when unknown. */
fun Uri.getPath(context: Context?): String? {
    if (scheme == "file") return path
    return try {
        context?.contentResolver?.query(this, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        } ?: toString()
    } catch (e: Exception) {
        toString()
    }
}

/** Display name of the file, else the last segment of the uri. */
fun Uri.getFileName(context: Context?): String {
    val name = try {
        context?.contentResolver?.query(this, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        }
    } catch (e: Exception) {
        null
    }
    return name ?: lastPathSegment.orEmpty()
}

/** Length of the audio in milliseconds; 0 when it can't be read. */
fun Uri.getTotalTime(context: Context?): Long {
    context ?: return 0
    val retriever = MediaMetadataRetriever()
    return try {
        retriever.setDataSource(context, this)
        retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0
    } catch (e: Exception) {
        0
    } finally {
        retriever.release()
    }
}

/** Size of the file in bytes; 0 when unknown. */
fun Uri.getFileSize(context: Context?): Long =
    try {
        context?.contentResolver?.query(this, arrayOf(OpenableColumns.SIZE), null, null, null)?.use {
            if (it.moveToFirst() && !it.isNull(0)) it.getLong(0) else 0L
        } ?: 0L
    } catch (e: Exception) {
        0L
    }

/** For a folder picked with the document tree: its path on the volume ("Music/Book/"), as MediaStore stores it. */
fun Uri.getDirectoryName(): String? =
    try {
        DocumentsContract.getTreeDocumentId(this).substringAfter(':').trimEnd('/') + "/"
    } catch (e: Exception) {
        null
    }

/** Content uri of the audio row the cursor stands on. */
fun Cursor.getUri(): Uri =
    ContentUris.withAppendedId(
        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
        getLong(getColumnIndexOrThrow(MediaStore.Audio.Media._ID))
    )

/** Maps every row; closes the cursor afterwards when close is true. */
fun <T> Cursor.mapList(close: Boolean, mapper: Cursor.() -> T): List<T> {
    val list = ArrayList<T>()
    try {
        while (moveToNext()) list.add(mapper())
    } finally {
        if (close) close()
    }
    return list
}
