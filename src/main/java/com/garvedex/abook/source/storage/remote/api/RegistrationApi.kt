/*
 * Exchanges a sign-in credential for an app token, and deletes the current account. Both token
 * calls hit the same path.
 */
package com.garvedex.abook.source.storage.remote.api

import com.garvedex.abook.source.storage.remote.data.request.reg.RegRequest
import com.garvedex.abook.source.storage.remote.data.response.RegistrationResponse
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Query

interface RegistrationApi {

    @POST(PATH_SEND_TOKEN)
    fun getAppTokenAsync(@Body request: RegRequest): Deferred<Response<RegistrationResponse>>

    /**
     * This is the same endpoint as getAppTokenAsync, but the code travels as the query parameter
     * "code" instead of in a JSON body.
     */
    @POST(PATH_SEND_TOKEN)
    fun getAppTokenOldAsync(@Query("code") token: String): Deferred<Response<RegistrationResponse>>

    @DELETE("user/remove")
    fun deleteAccountAsync(): Deferred<Response<Unit>>

    companion object {
        private const val PATH_SEND_TOKEN = "challenge/google-signin"
    }
}
