/*
 * Runs AuthApi calls through callAndMap to get Result2 values; auth narrows a successful
 * registration response to its token, while deleteAccount returns the wrapped result as is.
 */
package com.ixdevia.abookpro.remote.source.auth

import com.garvedex.abook.transfer.extension.callAndMap
import com.garvedex.abook.transfer.extension.failure
import com.garvedex.abook.transfer.extension.success
import result.Result2

class AuthRemoteSourceImpl(
    private val authApi: AuthApi
): AuthRemoteSource {

    override suspend fun auth(code: String): Result2<String> =
        when (val result = callAndMap {
           authApi.signInWithGoogle(token = code)
        }) {
            is Result2.Success -> try {
                // Reading the token sits inside try, so an exception here becomes a failure
                // result.
                Result2.success(result.data.token)
            } catch (e: Exception) {
                Result2.failure(e)
            }
            is Result2.Failure -> Result2.Failure(result.code, result.error)
        }

    override suspend fun deleteAccount() =
        callAndMap {
            authApi.deleteAccount()
        }
}
