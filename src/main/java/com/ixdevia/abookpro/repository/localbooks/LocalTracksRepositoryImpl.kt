/*
 * Looks up the tracks for a string id in the local tracks source and returns them wrapped in a
 * Result2.
 */
package com.ixdevia.abookpro.repository.localbooks

import com.ixdevia.abookpro.entities.Track
import com.ixdevia.abookpro.local.datasource.localTracks.LocalTracksSource
import com.ixdevia.abookpro.local.datasource.localTracks.LocalTracksSourceImpl
import com.garvedex.abook.transfer.extension.fromAsyncAction
import result.Result2

internal class LocalTracksRepositoryImpl(
    localTracksSource: LocalTracksSourceImpl
) : LocalBookTracksRepository {

    private val tracksSource: LocalTracksSource = localTracksSource

    /**
     * fromAsyncAction wraps the source call, so callers get a Result2 rather than the bare list.
     */
    override suspend fun getTracks(id: String): Result2<List<Track>> =
        Result2.fromAsyncAction { tracksSource.getTracks(id) }
}
