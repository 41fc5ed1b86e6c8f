/*
 * Downloads the genre list from the server through the repository on the injected dispatcher and,
 * if that succeeds, saves it, returning a result with no payload.
 */
package com.ixdevia.abookpro.domain.usecases.genres

import com.ixdevia.abookpro.repository.genres.GenresRepository
import com.garvedex.abook.transfer.extension.failure
import dispatchers.DispatcherProvider
import kotlinx.coroutines.withContext
import result.Result2 as Result

class FetchGenresUseCase(
    private val genresRepository: GenresRepository,
    private val dispatcher: DispatcherProvider
) {

    suspend fun fetchGenres(): Result<Unit> = withContext(dispatcher) {
        val result = genresRepository.getGenresFromServer()
        when (result) {
            is Result.Success -> try {
                genresRepository.saveGenres(result.value)
            } catch (e: Exception) {
                Result.failure(e)
            }

            is Result.Failure -> Result.Failure(result.error, result.throwable)
        }
    }
}
