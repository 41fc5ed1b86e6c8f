package auth

import result.Result2

/**
 * Runs a request only for a signed-in user; without one the request is not made and a 401 failure
 * comes back. Implemented by AuthenticatedRequestRunner.
 */
interface LoginProvider {
    suspend fun <T> runIfAuthorized(function: suspend () -> Result2<T>): Result2<T>

    suspend fun <T> withLogin(function: suspend () -> Result2<T>): Result2<T> = runIfAuthorized(function)

    suspend fun <T> withAuth(function: suspend () -> Result2<T>): Result2<T> = runIfAuthorized(function)

    suspend fun <T> authorized(function: suspend () -> Result2<T>): Result2<T> = runIfAuthorized(function)
}
