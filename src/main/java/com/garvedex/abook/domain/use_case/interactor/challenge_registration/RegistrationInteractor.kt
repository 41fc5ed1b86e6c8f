/*
 * Implements RegistrationUsecase by passing token exchange and account deletion unchanged to the
 * injected IRegistrationGatewey. Deletion reports its outcome as a BaseResult, not a Boolean.
 */
package com.garvedex.abook.domain.use_case.interactor.challenge_registration

import com.garvedex.abook.domain.use_case.gateway.IRegistrationGatewey
import com.garvedex.abook.featurechallenge.domain.use_case.RegistrationUsecase
import com.garvedex.core.remote.result.BaseResult

class RegistrationInteractor(
    private val gateway: IRegistrationGatewey
) : RegistrationUsecase {

    override suspend fun getAppToken(token: String): String? = gateway.getAppToken(token)

    override suspend fun deleteAccount(id: Long): BaseResult<Unit> = gateway.deleteAccount(id)

}
