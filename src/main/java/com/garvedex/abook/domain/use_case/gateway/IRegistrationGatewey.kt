/*
 * Declares exchanging a token for a nullable app token and deleting an account by id.
 */
package com.garvedex.abook.domain.use_case.gateway

import com.garvedex.core.remote.result.BaseResult

interface IRegistrationGatewey {
    suspend fun getAppToken(token: String): String?
    suspend fun deleteAccount(id: Long): BaseResult<Unit>
}
