package com.ixdevia.abookpro.remote.source.genre

import com.ixdevia.abookpro.entities.Genre
import result.Result2

/**
 * Remote source for genres data.
 */
interface GenreRemoteSource {
    suspend fun getGenres(): Result2<List<Genre>>
}
