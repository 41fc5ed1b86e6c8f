/*
 * Adapts the registration repository to the use-case gateway interface. A token lookup is reduced
 * to a nullable string, and account deletion passes the repository result back unchanged.
 */
package com.garvedex.abook.domain.gateway.gateway

import com.garvedex.abook.domain.use_case.gateway.IRegistrationGatewey
import com.garvedex.abook.source.storage.remote.repository.registration.IRegistrationRepository
import com.garvedex.core.remote.mapDataIfSuccess
import com.garvedex.core.remote.result.BaseResult

class RegistrationGatewey(private val remote: IRegistrationRepository) : IRegistrationGatewey {


    override suspend fun getAppToken(token: String): String? {
        // The value is null when mapDataIfSuccess yields null or when the response carries no
        // token. The lambda also accepts a null payload.
        return remote.getAppToken(token).mapDataIfSuccess { it?.token }
    }

    override suspend fun deleteAccount(id: Long): BaseResult<Unit> {
        return remote.deleteAccount(id)
    }
}
