/*
 * Lists music from the device's shared audio collection as Track objects. getTracks queries
 * MediaStore for rows flagged as music, then maps each row. For each row it reads the title and
 * duration with MediaMetadataRetriever, falls back to provider queries for the name and size, and
 * resolves a file path through ContentUriResolver. MapListLambda collects the rows, which are then
 * filtered and sorted by name. The context for these lookups comes from localTrackMapper and may
 * be null.
 */
package com.ixdevia.abookpro.local.datasource.localTracks

import android.content.ContentResolver
import android.content.ContentUris
import android.database.Cursor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns
import com.ixdevia.abookpro.entities.Track
import app.tracks.TrackFileHelper as LocalTrackMapper
import kotlin.random.Random

class LocalTracksSourceImpl(
    private val contentResolver: ContentResolver,
    private val localTrackMapper: LocalTrackMapper)
    : LocalTracksSource {

    /**
     * Returns an empty list when no row matches, and throws when the system hands back a null
     * cursor.
     */
    override suspend fun getTracks(selection: String?): List<Track> {
        val cursor: Cursor = when(val result = contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Audio.Media._ID, LocalTracksSource.PROJECTION_COLUMN),
            StringBuilder("${MediaStore.Audio.Media.IS_MUSIC} != 0").also { b ->
                if (!selection.isNullOrEmpty()) {
                    // Joins the caller's condition to the music flag, so "duration > 0" becomes
                    // "is_music != 0 AND duration > 0".
                    b.append(" AND $selection")
                }
            }.toString(),
            null,
            null
        )) {
            null -> throw IllegalStateException("Unable to query ${MediaStore.Audio.Media.EXTERNAL_CONTENT_URI}, system returned null.")
            else -> result
        }

        // Reads only _ID from the cursor, so _ID 42 gives EXTERNAL_CONTENT_URI/42, and every later
        // lookup queries that URI. The Track id comes from Random and is not the MediaStore id.
        val mapper: Cursor.() -> Track = {
            val uri = Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, getString(getColumnIndexOrThrow(MediaStore.Audio.Media._ID)))
            val context = localTrackMapper.context

            val id = Random.nextLong()

            val retriever = MediaMetadataRetriever()
            val title: String? = try {
                // Any failure while opening the source or reading the title gives null, and the
                // retriever is released either way.
                retriever.setDataSource(context?.applicationContext, uri)
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE)
            } catch (e: Exception) {
                null
            } finally {
                retriever.release()
            }
            // Title from the metadata, else the display name, else the last path segment
            val name: String = title
                ?: context?.contentResolver?.query(uri, null, null, null, null)?.use { nameCursor ->
                    val index = nameCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    // With no row, the name is the URI's last segment, which here is the row's
                    // _ID.
                    val fileName: String = if (nameCursor.moveToNext()) {
                        nameCursor.getString(index)
                    } else {
                        uri.toString().substringAfterLast("/")
                    }
                    fileName
                }
                ?: uri.toString().substringAfterLast("/")

            val length: Long = try {
                var type = context?.contentResolver?.getType(uri)
                if (type == "application/ogg") {
                    type = "audio/ogg"
                }
                // A null or non-audio type gives -1 without reaching the size fallback, which runs
                // only on an exception. Mapping application/ogg to audio/ogg above lets such files
                // pass this check.
                if (type != null && type.startsWith("audio")) {
                    val durationRetriever = MediaMetadataRetriever()
                    try {
                        durationRetriever.setDataSource(context?.applicationContext, uri)
                        // The duration is in milliseconds, and a missing key gives -1. A value
                        // that is not a number throws, so length becomes the byte size instead.
                        durationRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: -1L
                    } finally {
                        durationRetriever.release()
                    }
                } else {
                    -1L
                }
            } catch (e: Exception) {
                // Falls back to the file size when the duration can't be read
                try {
                    // No cursor or no row gives -1.
                    context?.contentResolver?.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)?.use { sizeCursor ->
                        if (sizeCursor.moveToFirst()) {
                            sizeCursor.getLong(sizeCursor.getColumnIndexOrThrow(OpenableColumns.SIZE))
                        } else {
                            -1L
                        }
                    } ?: -1L
                } catch (e: Exception) {
                    -1L
                }
            }

            val path: String? = if (DocumentsContract.isDocumentUri(context, uri)) {
                // Document URIs are matched by their authority, and any other authority gives
                // null.
                if ("com.android.externalstorage.documents" == uri.authority) {
                    val docId = DocumentsContract.getDocumentId(uri)
                    val split = Regex(":").split(docId).toTypedArray()
                    // An id such as primary:Music/a.mp3 gives the external files directory
                    // followed by /Music/a.mp3.
                    if ("primary".equals(split[0], ignoreCase = true)) {
                        "${context?.getExternalFilesDir(null)}/${split[1]}"
                    } else {
                        null
                    }
                } else if ("com.android.providers.downloads.documents" == uri.authority) {
                    val documentId = DocumentsContract.getDocumentId(uri)
                    val contentUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"),
                        java.lang.Long.valueOf(documentId)
                    )
                    ContentUriResolver.getDataColumn(context, contentUri, null, null)
                } else if ("com.android.providers.media.documents" == uri.authority) {
                    val docId = DocumentsContract.getDocumentId(uri)
                    val split = Regex(":").split(docId).toTypedArray()
                    val contentUri = when (split[0]) {
                        "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        else -> null
                    }
                    // An id such as audio:17 looks up row 17 by _id in the audio collection.
                    ContentUriResolver.getDataColumn(context, contentUri, "_id=?", arrayOf(split[1]))
                } else {
                    null
                }
            } else if ("content".equals(uri.scheme, ignoreCase = true)) {
                ContentUriResolver.getDataColumn(context, uri, null, null)
            } else if ("file".equals(uri.scheme, ignoreCase = true)) {
                uri.path
            } else {
                null
            }

            Track(id, length, path ?: "", name)
        }

        val merged: MutableList<Track> = mutableListOf()
        val each = MapListLambda(merged, mapper)
        // Each row is mapped and added to merged. An empty cursor fails moveToFirst, so nothing is
        // added.
        if (cursor.moveToFirst()) {
            do {
                each(cursor)
            } while (cursor.moveToNext())
        }
        cursor.close()

        // Filtering runs only after every row is mapped, so the metadata and path lookups still
        // happen for tracks dropped here.
        return merged.filter { localTrack -> localTrack.url.isNotEmpty() }.sortedWith(TrackNameComparator())
    }

    companion object {
        private class TrackNameComparator: Comparator<Track> {
            /**
             * For String names this ordering is case-sensitive, so "Zed" sorts before "apple".
             */
            override fun compare(o: Track, o2: Track) = compareValues(o.name,o2.name)
        }
    }
}
