package com.ixdevia.abookpro.local.datasource.localTracks

import android.provider.MediaStore
import com.ixdevia.abookpro.entities.Track

/**
 * The audio files on the device as tracks of a user's own book.
 */
interface LocalTracksSource {
    suspend fun getTracks(selection: String?): List<Track>

    companion object {
        // Queried next to the row id for every audio file.
        const val PROJECTION_COLUMN = MediaStore.Audio.Media.DISPLAY_NAME
    }
}
