/*
 * Passes genre calls to IGenreGateway: getGenreList hands back the gateway's local LiveData, while
 * loading and saving run as separate suspend calls.
 */
package com.garvedex.abook.domain.use_case.interactor.genre

import androidx.lifecycle.LiveData
import com.garvedex.abook.domain.entity.Genre
import com.garvedex.abook.domain.use_case.gateway.IGenreGateway

class GenreInteractor(
    private val genreGateway: IGenreGateway
) : GenreUseCase {

    override fun getGenreList(): LiveData<List<Genre>> = genreGateway.getGenreListFromLocal()

    override suspend fun sendGenreList(userId: Long, genresList: List<Genre>): Boolean =
        genreGateway.sendGenreList(userId, genresList)

    /**
     * getGenreList never calls this, so callers must request the refresh themselves.
     */
    override suspend fun loadGenreListAndSaveToLocal() =
        genreGateway.loadGenreListAndSaveToLocal()
}
