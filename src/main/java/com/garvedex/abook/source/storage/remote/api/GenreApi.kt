/*
 * Retrofit calls that fetch the genre list and post a chosen genre selection, the second one to a
 * path under challenge.
 */
package com.garvedex.abook.source.storage.remote.api

import com.garvedex.abook.source.storage.remote.data.request.genres.GenresRequest
import com.garvedex.abook.source.storage.remote.data.response.GenresResponse
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface GenreApi {

    companion object {
        private const val PATH_LIST = "genres/list"
        private const val PATH_SEND_GENRES_LIST = "challenge/set-genres"
    }

    @GET(PATH_LIST)
    fun getListAsync(): Deferred<Response<GenresResponse>>

    /**
     * Posts a GenresRequest body through the configured converter and returns a Deferred, like the
     * other calls.
     */
    @POST(PATH_SEND_GENRES_LIST)
    fun sendGenresList(@Body genresRequest: GenresRequest): Deferred<Response<Any>>

}
