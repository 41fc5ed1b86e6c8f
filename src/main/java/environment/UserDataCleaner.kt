package environment

import result.Result2

/**
 * Wipes what is stored about the signed-in user (token and profile); LogoutInterceptor calls it
 * when the server refuses the token.
 */
interface UserDataCleaner {
    suspend fun clear(): Result2<Unit>
}
