/*
 * Declares Retrofit suspend endpoints that exchange a Google sign-in code for a registration
 * response and delete the current user account.
 */
package com.ixdevia.abookpro.remote.source.auth

import com.ixdevia.abookpro.remote.entity.response.registration.RegistrationResponse
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Query

interface AuthApi {

    @POST("challenge/google-signin")
    suspend fun signInWithGoogle(
        @Query("code") token: String,
    ): Response<RegistrationResponse>

    @DELETE("user/remove")
    suspend fun deleteAccount(): Response<Unit>
}
