/*
 * Fetches genres through GenreApi and turns a successful response into a list of domain Genre
 * items; an error result is rebuilt with its code and error so it fits the new result type.
 */
package com.ixdevia.abookpro.remote.source.genre

import com.google.android.gms.internal.ads.GenreResponseMapper
import com.ixdevia.abookpro.entities.Genre
import com.garvedex.abook.transfer.extension.callAndMap
import com.garvedex.abook.transfer.extension.failure
import com.garvedex.abook.transfer.extension.success
import result.Result2 as ApiResult

class GenreRemoteSourceImpl(
    internal val genreApi: GenreApi
) : GenreRemoteSource {

    override suspend fun getGenres(): ApiResult<List<Genre>> {
        return when (val response = callAndMap { genreApi.getGenres() }) {
            is ApiResult.Success -> try {
                // A null genres field gives an empty list rather than an error, and each item
                // passes through GenreResponseMapper.
                ApiResult.success(response.data.genres?.map { GenreResponseMapper.map(it) } ?: emptyList())
            } catch (e: Exception) {
                // Any exception thrown while mapping becomes a failure result instead of escaping
                // the suspend call.
                ApiResult.failure(e)
            }
            // Re-wrap the error so it carries the mapped result type
            is ApiResult.Error -> ApiResult.Error(response.code, response.error)
        }
    }
}
