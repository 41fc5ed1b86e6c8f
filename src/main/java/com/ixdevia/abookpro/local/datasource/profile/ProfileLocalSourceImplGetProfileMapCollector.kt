/*
 * Turns each list emitted by the profile query into a single Profile, or null, and forwards it
 * downstream.
 */
package com.ixdevia.abookpro.local.datasource.profile

import app.data.mapper.toGenre
import com.ixdevia.abookpro.entities.Profile
import com.ixdevia.abookpro.local.data.profile.ProfileDTO
import kotlinx.coroutines.flow.FlowCollector

internal class ProfileLocalSourceImplGetProfileMapCollector(
    private val downstream: FlowCollector<Profile?>
) : FlowCollector<List<ProfileDTO>> {
    override suspend fun emit(value: List<ProfileDTO>) {
        // Only the first row is used. An empty list, such as after clearAllUserData, emits null
        // rather than skipping the emission.
        val profileDto = value.firstOrNull()
        val profile = profileDto?.let { dto ->
            val e = dto.profileEntity
            val genres = dto.genres // List<GenreLocal>
            // Genres are converted one by one through toGenre and keep the order in which
            // fillGenres added them.
            val genresDomain = genres.map { it.toGenre() }
            Profile(
                id = e.id,
                email = e.email,
                userName = e.userName,
                lastName = e.lastName,
                avatar = e.avatar,
                genres = genresDomain,
                score = e.score,
                level = e.level,
                status = e.status,
                facebookId = e.facebookId,
                challengesCount = e.challengesCount,
                winsCount = e.winsCount,
                rating = e.rating,
                readingBookCount = e.readingBookCount,
                favoriteBookCount = e.favoriteBookCount,
                loadedBookCount = e.loadedBookCount
            )
        }
        // Emits once for every upstream list, even when the resulting profile equals the previous
        // one.
        downstream.emit(profile)
    }
}
