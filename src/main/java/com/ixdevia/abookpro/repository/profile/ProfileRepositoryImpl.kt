/*
 * Keeps the user profile in a local store and sends genre choices to a remote source. Observing
 * and clearing the profile go straight to the local store. Saving a profile maps the domain
 * Profile to an entity plus locally mapped genres and inserts them in one DAO call. Saving genres
 * first takes the current profile id from the first value of the local profile flow, then sends
 * the genres remotely under that id. Errors come back as Result values.
 */
package com.ixdevia.abookpro.repository.profile

import com.ixdevia.abookpro.entities.Genre
import com.ixdevia.abookpro.entities.Profile
import com.ixdevia.abookpro.local.data.profile.ProfileDTO
import com.ixdevia.abookpro.local.data.profile.ProfileEntity
import com.ixdevia.abookpro.local.datasource.profile.ProfileLocalSourceImpl
import com.ixdevia.abookpro.local.datasource.profile.ProfileMarker
import com.ixdevia.abookpro.remote.source.profile.ProfileRemoteSource
import com.ixdevia.abookpro.remote.source.profile.ProfileRemoteSourceImpl
import com.garvedex.abook.transfer.extension.fromAsyncAction
import com.garvedex.abook.transfer.extension.success
import com.garvedex.abook.transfer.extension.toFailure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import mapper.toLocal
import result.Result2 as Result

class ProfileRepositoryImpl(
    local: ProfileLocalSourceImpl,
    remote: ProfileRemoteSourceImpl
) : ProfileRepository {

    private val profileLocalSource: ProfileMarker = local
    /**
     * Unlike the local source, this field is public.
     */
    val remoteSource: ProfileRemoteSource = remote

    override fun observeProfile(): Flow<Profile?> = profileLocalSource.getProfile()

    override suspend fun saveSelectedGenres(genres: List<Genre>): Result<Unit> {
        val userIdResult = Result.fromAsyncAction {
            // firstOrNull takes one snapshot: if the flow completes without a value, or the
            // profile is null, the id becomes null.
            val existingProfile = (profileLocalSource as ProfileLocalSourceImpl).getProfile().firstOrNull()
            existingProfile?.id
        }

        // A failed id read is passed on with its throwable and message, and no remote call is
        // made.
        return when (userIdResult) {
            is Result.Success -> {
                try {
                    // With a null id the remote save is skipped, yet Success(Unit) is still
                    // returned. For example, with no stored profile, saving any genre list
                    // succeeds without a remote call.
                    userIdResult.data?.let {
                        (remoteSource as ProfileRemoteSourceImpl).saveSelectedGenres(it, genres)
                    }
                    Result.success(Unit)
                } catch (e: Exception) {
                    // Any exception from the remote call becomes a failure result rather than
                    // propagating.
                    Result.toFailure(e)
                }
            }

            is Result.Failure -> Result.Failure(userIdResult.throwable, userIdResult.message)
        }
    }

    /**
     * Only the local profile is cleared; nothing is sent to the remote source.
     */
    override suspend fun clearUserData(): Result<Unit> = Result.fromAsyncAction {
        (profileLocalSource as ProfileLocalSourceImpl).clearProfile()
    }

    override suspend fun saveProfile(profile: Profile): Result<Unit> {
        return Result.fromAsyncAction {
            // Fields are copied one to one, except that a null rating is stored as 0L.
            val profileEntity = ProfileEntity(
                id = profile.id,
                email = profile.email,
                userName = profile.userName,
                lastName = profile.lastName,
                avatar = profile.avatar,
                score = profile.score,
                level = profile.level,
                status = profile.status,
                facebookId = profile.facebookId,
                challengesCount = profile.challengesCount,
                winsCount = profile.winsCount,
                rating = profile.rating ?: 0L,
                readingBookCount = profile.readingBookCount,
                favoriteBookCount = profile.favoriteBookCount,
                loadedBookCount = profile.loadedBookCount
            )
            // The genres are converted with toLocal and passed with the entity in the same
            // insertProfile call.
            val profileDto = ProfileDTO(
                profileEntity = profileEntity,
                genres = profile.genres.map { it.toLocal() }
            )
            (profileLocalSource as ProfileLocalSourceImpl).profileDao.insertProfile(profileDto)
        }
    }
}
