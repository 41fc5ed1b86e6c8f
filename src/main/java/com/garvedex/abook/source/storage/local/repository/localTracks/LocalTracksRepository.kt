package com.garvedex.abook.source.storage.local.repository.localTracks

import android.net.Uri
import android.os.Build
import android.provider.MediaStore

interface LocalTracksRepository {
    companion object {
        // On API 29+ the absolute "_data" path is replaced by the relative path column
        val DATA_COLUMN = if (Build.VERSION.SDK_INT >= 29) MediaStore.Audio.Media.RELATIVE_PATH else MediaStore.Audio.Media.DATA
    }

    /**
     * selection is an extra SQL condition added after the music filter; null or empty means all
     * music tracks.
     */
    suspend fun getTracks(selection: String?): List<Uri>
}
