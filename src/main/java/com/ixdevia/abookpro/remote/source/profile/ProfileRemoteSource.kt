/*
 * Remote profile calls returning Result2: the profile's main info, saving chosen genres for a
 * profile id, deleting the account and sending a book order.
 */
package com.ixdevia.abookpro.remote.source.profile

import com.ixdevia.abookpro.entities.Genre
import com.ixdevia.abookpro.entities.Profile
import result.Result2

/**
 * Remote source for profile data.
 */
interface ProfileRemoteSource {
    suspend fun getProfileMainInfo(): Result2<Profile>

    suspend fun saveSelectedGenres(profileId: Long, genres: List<Genre>): Result2<Unit>

    suspend fun deleteAccount(): Result2<Unit>

    suspend fun sendBookOrder(bookId: String, orderId: String): Result2<Unit>
}
