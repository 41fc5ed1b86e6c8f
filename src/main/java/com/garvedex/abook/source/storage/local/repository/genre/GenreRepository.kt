/*
 * Passes genre reads and writes straight to GenreDao; unlike ChallengeRepository it switches no
 * dispatcher and relies on the DAO's suspend and LiveData methods.
 */
package com.garvedex.abook.source.storage.local.repository.genre

import androidx.lifecycle.LiveData
import com.garvedex.abook.source.storage.local.data.GenreLocal
import com.garvedex.abook.source.storage.local.repository.LocalDatabase

class GenreRepository(private val database: LocalDatabase) : IGenreRepository {

    override suspend fun getGenres(): List<GenreLocal> = database.genreDao().getAll()

    override fun getGenresLive(): LiveData<List<GenreLocal>> = database.genreDao().getAllLive()

    /**
     * Rows whose ids match entries in the list are overwritten, and genres absent from the list
     * stay stored.
     */
    override suspend fun saveGenres(list: List<GenreLocal>) {
        database.genreDao().insertAll(list)
    }
}
