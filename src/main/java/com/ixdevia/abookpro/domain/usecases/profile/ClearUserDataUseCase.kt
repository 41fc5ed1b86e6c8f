/*
 * Clears the locally held user data through the profile repository, running the call via runOn
 * with the injected dispatcher provider and returning its Result2 unchanged.
 */
package com.ixdevia.abookpro.domain.usecases.profile

import com.ixdevia.abookpro.repository.profile.ProfileRepositoryImpl
import dispatchers.DispatcherProvider
import platform.runOn
import result.Result2

class ClearUserDataUseCase(
    private val profileRepository: ProfileRepositoryImpl,
    private val dispatcher: DispatcherProvider,
) {
    suspend operator fun invoke(): Result2<Unit> {
        return runOn(dispatcher) {
            profileRepository.clearUserData()
        }
    }
}
