/*
 * Queries the device's external audio store through a ContentResolver and turns each matching row
 * into a Uri. getTracks switches to the IO dispatcher, asks makeSongCursor for a cursor, then
 * converts that cursor to a list with mapList and getUri. makeSongCursor always limits results to
 * rows flagged as music and joins any caller filter onto that with AND.
 */
package com.garvedex.abook.source.storage.local.repository.localTracks

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import com.garvedex.abook.core.utils.filePicker.getUri
import com.garvedex.abook.core.utils.filePicker.mapList
import com.garvedex.abook.core.utils.isNotNullOrEmpty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LocalTracksRepositoryImpl(private val contentResolver: ContentResolver) :
        LocalTracksRepository {

    private suspend fun makeSongCursor(
            selection: String?,
            params: Array<String>?,
            sortOrder: String? = null
    ): Cursor {
        return withContext(Dispatchers.IO) {
            val selectionFinal = selection
            val paramsFinal = params
            val selectionStatement = StringBuilder()
            // The base filter drops non-music audio; a selection of "duration > 0" becomes
            // "is_music != 0 AND duration > 0", while a null or empty selection leaves the music
            // filter alone.
            selectionStatement.append("${MediaStore.Audio.AudioColumns.IS_MUSIC} != 0")

            if (selectionFinal.isNotNullOrEmpty()) {
                selectionStatement.append(" AND $selectionFinal")
            }

            // Only the id and path columns are projected. A null cursor from the system raises
            // IllegalStateException instead of giving an empty list.
            return@withContext contentResolver.query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                arrayOf(
                    MediaStore.Audio.Media._ID,
                    LocalTracksRepository.DATA_COLUMN
                ),
                selectionStatement.toString(),
                paramsFinal,
                sortOrder
            ) ?: throw IllegalStateException(
                "Unable to query ${MediaStore.Audio.Media.EXTERNAL_CONTENT_URI}, system returned null."
            )
        }
    }

    override suspend fun getTracks(selection: String?): List<Uri> = withContext(Dispatchers.IO) {
        // No selection arguments are passed, so the caller's selection must not contain ?
        // placeholders.
        return@withContext makeSongCursor(selection, null)
                .mapList(true) { return@mapList getUri() }
    }
}
