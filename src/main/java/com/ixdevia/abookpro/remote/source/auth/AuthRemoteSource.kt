/*
 * Suspending auth calls that report success or failure through Result2.
 */
package com.ixdevia.abookpro.remote.source.auth

import result.Result2

interface AuthRemoteSource {
    suspend fun auth(code: String): Result2<String>

    suspend fun deleteAccount(): Result2<Unit>
}
