/*
 * Declares suspending registration operations: deleting an account by id and looking up a nullable
 * app token from a token string.
 */
package com.garvedex.abook.featurechallenge.domain.use_case

import com.garvedex.core.remote.result.BaseResult

interface RegistrationUsecase {

    suspend fun deleteAccount(id: Long): BaseResult<Unit>

    suspend fun getAppToken(token: String): String?
}
