/*
 * Holds one GenresRequest and posts it through the source's internal genreApi when invoked,
 * returning the unchecked Retrofit response.
 */
package com.ixdevia.abookpro.remote.source.genre

import com.ixdevia.abookpro.remote.entity.request.genres.GenresRequest
import retrofit2.Response

internal class SendGenresList(
    private val impl: GenreRemoteSourceImpl, private val request: GenresRequest

) {

    suspend operator fun invoke(): Response<Unit> = impl.genreApi.setGenres(request)
}
