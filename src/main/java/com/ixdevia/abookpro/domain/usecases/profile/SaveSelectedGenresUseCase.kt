/*
 * Saves the chosen genres through the profile repository, then refetches the profile with
 * FetchProfileUseCase, so callers get a nested result: the outer one for the save step, the inner
 * one for the fetch.
 */
package com.ixdevia.abookpro.domain.usecases.profile

import com.ixdevia.abookpro.entities.Genre
import com.ixdevia.abookpro.entities.Profile
import com.ixdevia.abookpro.repository.profile.ProfileRepositoryImpl
import com.garvedex.abook.transfer.extension.fromException
import com.garvedex.abook.transfer.extension.success
import dispatchers.DispatcherProvider
import platform.runOn
import result.Result2

class SaveSelectedGenresUseCase(
    private val profileRepository: ProfileRepositoryImpl,
    private val fetchProfileUseCase: FetchProfileUseCase,
    private val dispatcher: DispatcherProvider,
) {
    suspend fun execute(genres: ArrayList<Genre>): Result2<Result2<Profile>> {
        val result: Result2<Unit> = runOn(dispatcher) {
            profileRepository.saveSelectedGenres(genres)
        }
        // The profile is refetched only after the genres were saved successfully
        return when (result) {
            is Result2.Success -> try {
                Result2.success(fetchProfileUseCase())
            } catch (e: Exception) {
                // An exception thrown while refetching becomes an outer error even though saving
                // already succeeded, and nothing here undoes the save.
                Result2.fromException(e)
            }
            is Result2.Error -> Result2.Error(result.code, result.message)
        }
    }
}
