/*
 * Declares the profile operations the domain layer exposes; all three suspend, so callers must
 * invoke them from a coroutine.
 */
package com.garvedex.abook.domain.use_case.interactor.profile

import com.garvedex.abook.domain.entity.Profile
import com.garvedex.abook.domain.entity.ProfileStatisticsEntity
import com.garvedex.core.remote.result.BaseResult

interface ProfileUsecase {
    /**
     * A null result means no statistics were produced.
     */
    suspend fun getProfileStatistics() : List<ProfileStatisticsEntity>?
    suspend fun getProfileMainInfo(): Profile?
    suspend fun sendBookInOrder(message: String, firebaseToken: String): BaseResult<Unit>
}
