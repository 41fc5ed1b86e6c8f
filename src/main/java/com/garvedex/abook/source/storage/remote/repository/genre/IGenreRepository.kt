/*
 * Declares the genre contract: one call reads the genre list and another submits a user's genre
 * choices, both returning a BaseResult.
 */
package com.garvedex.abook.source.storage.remote.repository.genre

import com.garvedex.abook.source.storage.remote.data.request.genres.GenreRequest
import com.garvedex.abook.source.storage.remote.data.response.GenreResponse
import com.garvedex.core.remote.result.BaseResult

interface IGenreRepository {
    suspend fun getList(): BaseResult<List<GenreResponse>>

    suspend fun sendGenreList(userId: Long, genresList: List<GenreRequest>): BaseResult<Any>
}
