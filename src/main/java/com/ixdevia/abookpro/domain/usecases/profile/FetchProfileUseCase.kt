/*
 * Loads the main profile info from the repository's remote source inside runOn with the injected
 * dispatcher, and passes the fetched Profile to saveProfile through onSuccessAsync;
 * SaveSelectedGenresUseCase calls this to refresh the profile.
 */
package com.ixdevia.abookpro.domain.usecases.profile

import com.ixdevia.abookpro.entities.Profile
import com.ixdevia.abookpro.repository.profile.ProfileRepositoryImpl
import com.garvedex.abook.transfer.extension.onSuccessAsync
import dispatchers.DispatcherProvider
import platform.runOn
import result.Result2

class FetchProfileUseCase(
    private val profileRepository: ProfileRepositoryImpl,
    private val dispatcher: DispatcherProvider,
) {
    suspend operator fun invoke(): Result2<Profile> {
        return runOn(dispatcher) {
            profileRepository.remoteSource.getProfileMainInfo().onSuccessAsync { profile ->
                profileRepository.saveProfile(profile)
            }
        }
    }
}
