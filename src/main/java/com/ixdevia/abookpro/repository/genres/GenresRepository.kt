/*
 * Exposes stored genres as a Flow property, saves a list of genres, and fetches genres from the
 * server as a Result2.
 */
package com.ixdevia.abookpro.repository.genres

import com.ixdevia.abookpro.entities.Genre
import kotlinx.coroutines.flow.Flow
import result.Result2

interface GenresRepository {
    val genresFlow: Flow<List<Genre>>

    suspend fun saveGenres(genres: List<Genre>): Result2<Unit>

    suspend fun getGenresFromServer(): Result2<List<Genre>>
}
