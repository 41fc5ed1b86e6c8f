package com.ixdevia.abookpro.remote.source.auth

import com.ixdevia.abookpro.remote.entity.response.registration.RegistrationResponse
import retrofit2.Response
import rg.b_2
import rg.o_2
import rg.t_2

interface AuthApi {

    @o_2("challenge/google-signin")
    suspend fun signInWithGoogle(
        @t_2("code") token: String,
    ): Response<RegistrationResponse>

    @b_2("user/remove")
    suspend fun deleteAccount(): Response<Unit>
}
