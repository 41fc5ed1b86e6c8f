/*
 * Runs a request only when the environment holds an access token; with no token it skips the call
 * and returns an error result wrapping an HttpException with status 401.
 */
package com.ixdevia.abookpro.common

import auth.LoginProvider
import com.bumptech.glide.load.HttpException
import com.garvedex.abook.transfer.extension.error
import environment.Environment
import result.Result2
import java.net.HttpURLConnection

internal class AuthenticatedRequestRunner(
    private val environment: Environment
) : LoginProvider {

    override suspend fun <T> runIfAuthorized(function: suspend () -> Result2<T>): Result2<T> {
        // Only the token's presence is checked, not its validity.
        return if (environment.getAccessToken() != null) {
            function()
        } else {
            Result2.error<T>(
                HttpException(
                    "",
                    HttpURLConnection.HTTP_UNAUTHORIZED,
                    null
                )
            )
        }
    }
}
