/*
 * Implements registration by passing each RegistrationApi call straight through the inherited
 * execute wrapper and returning its BaseResult, with no change to the payload.
 */
package com.garvedex.abook.source.storage.remote.repository.registration

import com.garvedex.abook.source.storage.remote.api.RegistrationApi
import com.garvedex.abook.source.storage.remote.data.response.RegistrationResponse
import com.garvedex.core.remote.BaseRepository
import com.garvedex.core.remote.result.BaseResult

class RegistrationRepository(private val api: RegistrationApi) : BaseRepository(),
    IRegistrationRepository {

    /**
     * The token goes unchanged to getAppTokenOldAsync, and the response may be null.
     */
    override suspend fun getAppToken(token: String): BaseResult<RegistrationResponse?> =
        execute { api.getAppTokenOldAsync(token) }

    override suspend fun deleteAccount(id: Long): BaseResult<Unit> =
        execute { api.deleteAccountAsync() }

}
