/*
 * Profile repository over ProfileApi: each method wraps one API call in the base class's execute,
 * so callers get a BaseResult rather than a raw Deferred response.
 */
package com.garvedex.abook.source.storage.remote.repository.profile

import com.garvedex.abook.source.storage.remote.api.ProfileApi
import com.garvedex.abook.source.storage.remote.common.BaseRepository
import com.garvedex.abook.source.storage.remote.data.request.profile.BookInOrderRequest
import com.garvedex.abook.source.storage.remote.data.response.ProfileMainInfoResponse
import com.garvedex.abook.source.storage.remote.data.response.ProfileStatisticsInfoResponse
import com.garvedex.core.remote.result.BaseResult

class ProfileRepository(
    private val api: ProfileApi
) : BaseRepository(), IProfileRepository {

    override suspend fun getProfileMainInfo(): BaseResult<ProfileMainInfoResponse> =
        execute { api.getProfileMainInfoAsync() }

    /**
     * The identity lambda passed to transformIsSuccess leaves the received list as it is and lets
     * the result be typed as a nullable list.
     */
    override suspend fun getProfileStatistics(): BaseResult<List<ProfileStatisticsInfoResponse>?> =
        execute { api.getProfileStatisticsInfoAsync() }.transformIsSuccess { it }

    /**
     * The message and the token travel together in one BookInOrderRequest body.
     */
    override suspend fun sendBookInOrder(message: String, firebaseToken: String): BaseResult<Unit> =
        execute { api.sendBookInOrderAsync(BookInOrderRequest(message, firebaseToken)) }
}
