/*
 * Turns remote profile results into domain entities and error messages. Statistics and profile
 * info come from the repository and are mapped with toEntity, and getProfile also records the
 * loaded user's id in AppMemory. sendBookInOrder passes the repository result through unchanged.
 */
package com.garvedex.abook.domain.gateway.gateway

import android.content.res.Resources
import com.garvedex.abook.domain.entity.Profile
import com.garvedex.abook.domain.entity.ProfileStatisticsEntity
import com.garvedex.abook.domain.gateway.common.AppMemory
import com.garvedex.abook.domain.gateway.common.mapper.remote.toEntity
import com.garvedex.abook.domain.use_case.gateway.IProfileGateway
import com.garvedex.abook.source.storage.remote.repository.profile.IProfileRepository
import com.garvedex.core.gateway.BaseGateway
import com.garvedex.core.remote.error.BaseError
import com.garvedex.core.remote.getDataIfSuccess
import com.garvedex.core.remote.mapDataIfSuccess
import com.garvedex.core.remote.result.BaseResult
import com.garvedex.networkmanager.NetworkManager

class ProfileGateway(
    errors: NetworkManager,
    private val resources: Resources,
    private val remote: IProfileRepository,
    private val appMemory: AppMemory
) : BaseGateway(errors), IProfileGateway
{

    override fun calculateMessage(error: BaseError): String {
        return calculateMessage(error, resources)
    }

    override suspend fun getProfileStatistics(): List<ProfileStatisticsEntity>? {
        // The response data may itself be null, so the safe call keeps it null, while an empty
        // list maps to an empty list.
        return remote.getProfileStatistics().mapDataIfSuccess { r ->
            r?.map { it.toEntity() }
        }
    }

    override suspend fun sendBookInOrder(message: String, firebaseToken: String): BaseResult<Unit> {
        // Failures stay inside the returned BaseResult, so callers must check it themselves.
        return remote.sendBookInOrder(message, firebaseToken)
    }

    override suspend fun getProfile(): Profile? {
        val result = remote.getProfileMainInfo()
        // Null when the request failed or returned no data.
        val profileResponse: Profile? = result.getDataIfSuccess()?.toEntity()

        // Remember the current user's id for later requests
        profileResponse?.let {
            // Written only when a profile loaded, so a failed request leaves any earlier id in
            // place.
            appMemory["USER_ID"] = it.id
        }
        return profileResponse
    }
}
