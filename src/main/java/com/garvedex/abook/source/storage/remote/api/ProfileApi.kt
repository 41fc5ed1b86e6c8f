/*
 * Declares the Retrofit calls behind the profile data: one main-info object, a list of statistics
 * rows, and a POST that sends a book order. Each call returns a Deferred Response, which matches
 * the lambda that BaseRepository.execute awaits and wraps.
 */
package com.garvedex.abook.source.storage.remote.api

import com.garvedex.abook.source.storage.remote.data.request.profile.BookInOrderRequest
import com.garvedex.abook.source.storage.remote.data.response.ProfileMainInfoResponse
import com.garvedex.abook.source.storage.remote.data.response.ProfileStatisticsInfoResponse
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface ProfileApi {

    @GET(PATH_GET_PROFILE_MAIN_INFO)
    fun getProfileMainInfoAsync(): Deferred<Response<ProfileMainInfoResponse>>

    @GET(PATH_GET_PROFILE_STATISTICS_INFO)
    fun getProfileStatisticsInfoAsync(): Deferred<Response<List<ProfileStatisticsInfoResponse>>>

    /**
     * The Unit body means only the status matters, and execute substitutes Unit when a success has
     * no body.
     */
    @POST(PATH_BOOK_IN_ORDER)
    fun sendBookInOrderAsync(@Body request: BookInOrderRequest): Deferred<Response<Unit>>

    /**
     * The paths have no leading slash, so Retrofit resolves them against the base URL's path.
     */
    companion object {
        private const val PATH_BOOK_IN_ORDER = "ordered-books"
        private const val PATH_GET_PROFILE_MAIN_INFO = "challenge/profile"
        private const val PATH_GET_PROFILE_STATISTICS_INFO = "challenge/table"
    }
}
