/*
 * Implements ProfileRemoteSource over ProfileApi and turns each Retrofit call into a Result2
 * through callAndMap. Only the profile fetch runs inside loginProvider.withLogin and maps its
 * payload to a domain Profile. The genre, delete and order calls pass their Unit results straight
 * back to the caller.
 */
package com.ixdevia.abookpro.remote.source.profile

import com.ixdevia.abookpro.entities.Genre
import com.ixdevia.abookpro.entities.Profile
import com.ixdevia.abookpro.remote.entity.request.genres.GenreRequest
import com.ixdevia.abookpro.remote.entity.request.genres.GenresRequest
import com.ixdevia.abookpro.remote.entity.request.profile.BookInOrderRequest
import com.garvedex.abook.transfer.extension.callAndMap
import com.garvedex.abook.transfer.extension.success
import com.garvedex.abook.transfer.extension.toFailure
import auth.LoginProvider
import mapper.toProfile
import result.Result2 as Result
import result.Result2.Failure
import result.Result2.Success

class ProfileRemoteSourceImpl(
    private val profileApi: ProfileApi,
    private val loginProvider: LoginProvider
) : ProfileRemoteSource {


    override suspend fun getProfileMainInfo(): Result<Profile> = loginProvider.withLogin {
        val response = callAndMap {
            profileApi.getProfileMainInfo()
        }

        return@withLogin when (response) {
            is Success -> try {
                Result.success(response.data.toProfile())
            } catch (e: Exception) {
                Result.toFailure(e)
            }
            is Failure -> {
                // Copies the code and error into a new Failure, which is returned as the result of
                // type Result<Profile>.
                Failure(response.getCode(), response.error)
            }
        }

    }

    override suspend fun saveSelectedGenres(
        profileId: Long,
        genres: List<Genre>
    ): Result<Unit> {
        return callAndMap {
            // isActive is sent as a number. For example, an active genre gets isActive = 1 and an
            // inactive one gets 0.
            val requestList = genres.mapTo(mutableListOf()) {
                GenreRequest(
                    id = it.id,
                    name = it.name,
                    isActive = if (it.isActive) 1 else 0
                )
            }
            val request = GenresRequest(
                userId = profileId,
                genres = requestList
            )
            profileApi.saveSelectedGenres(request)
        }

    }

    override suspend fun deleteAccount(): Result<Unit> {
        return callAndMap { profileApi.deleteAccount() }
    }

    override suspend fun sendBookOrder(bookId: String, orderId: String): Result<Unit> {
        return callAndMap {
            // bookId is placed in the message field and orderId in firebaseToken, so these
            // argument names do not match the request's field names.
            val request = BookInOrderRequest(
                message = bookId,
                firebaseToken = orderId
            )
            profileApi.sendBookOrder(request)
        }
    }
}
