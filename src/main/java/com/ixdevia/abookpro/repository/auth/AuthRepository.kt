/*
 * Answers, by suspending, whether a user is logged in, as a plain Boolean rather than a Result2.
 */
package com.ixdevia.abookpro.repository.auth

interface AuthRepository {
    suspend fun isLoggedIn(): Boolean
}
