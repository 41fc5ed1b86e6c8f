/*
 * Declares profile reads that return null on absence.
 */
package com.garvedex.abook.domain.use_case.gateway

import com.garvedex.abook.domain.entity.Profile
import com.garvedex.abook.domain.entity.ProfileStatisticsEntity
import com.garvedex.core.remote.result.BaseResult

interface IProfileGateway {
    suspend fun getProfileStatistics(): List<ProfileStatisticsEntity>?
    suspend fun getProfile(): Profile?
    suspend fun sendBookInOrder(message: String, firebaseToken: String): BaseResult<Unit>
}
