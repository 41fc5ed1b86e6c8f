/*
 * Calls the repository's viewed-ad count increment on the injected dispatcher and returns the
 * repository's result unchanged; ClearLimitsProgressUseCase clears this count.
 */
package com.ixdevia.abookpro.domain.usecases.limits

import dispatchers.DispatcherProvider
import kotlinx.coroutines.withContext
import app.limits.LimitsRepository
import result.Result2 as Result

class IncViewedAdCountUseCase(
    private val limitsRepository: LimitsRepository,
    private val dispatcher: DispatcherProvider
) {

    suspend fun incViewedAdCount(): Result<Unit> = withContext(dispatcher) {
        limitsRepository.incViewedAdCount()
    }

}
