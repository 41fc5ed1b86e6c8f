/*
 * Deletes the account on the repository's remote source, then chains the local user-data clearing
 * onto that call's result with onSuccessAsync, all inside runOn with the injected dispatcher.
 */
package com.ixdevia.abookpro.domain.usecases.profile

import com.ixdevia.abookpro.repository.profile.ProfileRepositoryImpl
import com.garvedex.abook.transfer.extension.onSuccessAsync
import dispatchers.DispatcherProvider
import platform.runOn
import result.Result2

class DeleteAccountUseCase(
    private val profileRepository: ProfileRepositoryImpl,
    private val dispatcher: DispatcherProvider,
) {
    suspend operator fun invoke(): Result2<Unit> {
        return runOn(dispatcher) {
            profileRepository.remoteSource.deleteAccount().onSuccessAsync {
                profileRepository.clearUserData()
            }
        }
    }
}
