/*
 * Fetches the tracks of a local book by its String id, wrapped in a Result2.
 */
package com.ixdevia.abookpro.repository.localbooks

import com.ixdevia.abookpro.entities.Track
import result.Result2

interface LocalBookTracksRepository {
    suspend fun getTracks(id: String): Result2<List<Track>>
}
