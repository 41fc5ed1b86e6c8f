/*
 * Saves the profile and the selected genres, clears user data through Result2, and observes the
 * profile, which may be null.
 */
package com.ixdevia.abookpro.repository.profile

import com.ixdevia.abookpro.entities.Genre
import com.ixdevia.abookpro.entities.Profile
import kotlinx.coroutines.flow.Flow
import result.Result2

interface ProfileRepository {
    suspend fun saveSelectedGenres(genres: List<Genre>): Result2<Unit>

    suspend fun clearUserData(): Result2<Unit>

    suspend fun saveProfile(profile: Profile): Result2<Unit>

    fun observeProfile(): Flow<Profile?>
}
