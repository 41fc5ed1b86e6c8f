/*
 * Implements ProfileUsecase by forwarding each call unchanged to the injected IProfileGateway, so
 * statistics, profile data and order requests come straight from the gateway with no extra logic.
 */
package com.garvedex.abook.domain.use_case.interactor.profile

import com.garvedex.abook.domain.entity.Profile
import com.garvedex.abook.domain.entity.ProfileStatisticsEntity
import com.garvedex.abook.domain.use_case.gateway.IProfileGateway
import com.garvedex.core.remote.result.BaseResult

class ProfileInteractor(private val profileGateway: IProfileGateway) : ProfileUsecase {

    override suspend fun getProfileStatistics(): List<ProfileStatisticsEntity>? {
       return profileGateway.getProfileStatistics()
    }

    override suspend fun getProfileMainInfo(): Profile? =
        profileGateway.getProfile()

    /**
     * The message and token pass through as given, and the outcome comes back in the gateway's
     * BaseResult.
     */
    override suspend fun sendBookInOrder(message: String, firebaseToken: String): BaseResult<Unit> =
        profileGateway.sendBookInOrder(message, firebaseToken)
}
