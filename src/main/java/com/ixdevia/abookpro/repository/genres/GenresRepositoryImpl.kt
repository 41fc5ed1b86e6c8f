/*
 * Stores and serves genres. genresFlow watches all stored rows through GenresFlowMap, saveGenres
 * writes converted genres through the DAO, and getGenresFromServer returns the remote Result
 * without saving it.
 */
package com.ixdevia.abookpro.repository.genres

import com.ixdevia.abookpro.entities.Genre
import com.ixdevia.abookpro.local.data.GenreLocal
import com.ixdevia.abookpro.local.datasource.genre.GenreLocalRepository
import com.ixdevia.abookpro.local.datasource.genre.GenresFlowMap
import com.ixdevia.abookpro.local.datasource.genre.GenreTypes
import com.ixdevia.abookpro.remote.source.genre.GenreRemoteSource
import com.ixdevia.abookpro.remote.source.genre.GenreRemoteSourceImpl
import com.garvedex.abook.transfer.extension.fromAsyncAction
import mapper.toLocal
import kotlinx.coroutines.flow.Flow
import result.Result2 as Result

class GenresRepositoryImpl(
    remote: GenreRemoteSourceImpl,
    local: GenreLocalRepository,
) : GenresRepository {

    private val remoteSource: GenreRemoteSource = remote
    private val localSource: GenreTypes = local

    override val genresFlow: Flow<List<Genre>> =
        GenresFlowMap(local.genreDao.observeAll() as Flow<List<GenreLocal>>)

    /**
     * Each genre is converted to its local form and copied into an ArrayList before a single
     * insertAll call. An empty list still reaches the DAO.
     */
    override suspend fun saveGenres(genres: List<Genre>): Result<Unit> =
        Result.fromAsyncAction {
            (localSource as GenreLocalRepository).genreDao.insertAll(ArrayList(genres.map { it.toLocal() }))
        }

    override suspend fun getGenresFromServer(): Result<List<Genre>> =
        remoteSource.getGenres()
}
