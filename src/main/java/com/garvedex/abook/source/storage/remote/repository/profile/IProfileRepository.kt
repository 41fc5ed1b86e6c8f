/*
 * Declares the suspending profile calls, each wrapped in BaseResult: main info, a statistics list
 * that may be null, and sending a message together with a Firebase token.
 */
package com.garvedex.abook.source.storage.remote.repository.profile

import com.garvedex.abook.source.storage.remote.data.response.ProfileMainInfoResponse
import com.garvedex.abook.source.storage.remote.data.response.ProfileStatisticsInfoResponse
import com.garvedex.core.remote.result.BaseResult

interface IProfileRepository {
    suspend fun getProfileMainInfo(): BaseResult<ProfileMainInfoResponse>
    suspend fun getProfileStatistics(): BaseResult<List<ProfileStatisticsInfoResponse>?>
    suspend fun sendBookInOrder(message: String, firebaseToken: String): BaseResult<Unit>
}
