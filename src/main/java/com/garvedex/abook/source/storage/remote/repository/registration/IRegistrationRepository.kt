/*
 * Declares suspending registration calls: exchanging a token for a nullable RegistrationResponse,
 * and deleting an account by id.
 */
package com.garvedex.abook.source.storage.remote.repository.registration

import com.garvedex.abook.source.storage.remote.data.response.RegistrationResponse
import com.garvedex.core.remote.result.BaseResult

interface IRegistrationRepository {
    suspend fun getAppToken(token: String): BaseResult<RegistrationResponse?>
    suspend fun deleteAccount(id: Long): BaseResult<Unit>
}
