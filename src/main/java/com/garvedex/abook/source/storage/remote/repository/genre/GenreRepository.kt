/*
 * Fetches and submits genres through GenreApi, running each call through execute from
 * BaseRepository to get a BaseResult. Reading unwraps the genre list from the response, and
 * sending bundles a user id with the chosen genres.
 */
package com.garvedex.abook.source.storage.remote.repository.genre

import com.garvedex.abook.source.storage.remote.api.GenreApi
import com.garvedex.abook.source.storage.remote.common.BaseRepository
import com.garvedex.abook.source.storage.remote.data.request.genres.GenreRequest
import com.garvedex.abook.source.storage.remote.data.request.genres.GenresRequest
import com.garvedex.abook.source.storage.remote.data.response.GenreResponse
import com.garvedex.core.remote.result.BaseResult

class GenreRepository(private val api: GenreApi) : BaseRepository(), IGenreRepository {

    override suspend fun getList(): BaseResult<List<GenreResponse>> {
        val result = execute { api.getListAsync() }
        // The lambda passed to transformIsSuccess takes out genres and replaces a null list with
        // an empty one, so a response without genres gives an empty list, not null.
        return result.transformIsSuccess { it.genres ?: listOf() }
    }

    override suspend fun sendGenreList(userId: Long, genresList: List<GenreRequest>) = execute {
        api.sendGenresList(GenresRequest(userId, genresList))
    }

}
