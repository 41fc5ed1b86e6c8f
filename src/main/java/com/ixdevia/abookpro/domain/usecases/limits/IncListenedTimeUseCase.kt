/*
 * Adds a fixed amount of 1000L to the listened time kept by LimitsRepository, running the
 * repository call inside CoroutineUtils.runOn with the stored dispatcher.
 */
package com.ixdevia.abookpro.domain.usecases.limits

import dispatchers.DispatcherProvider
import kotlinx.coroutines.CoroutineDispatcher
import app.limits.LimitsRepository
import platform.CoroutineUtils

class IncListenedTimeUseCase(
    val limitsRepository: LimitsRepository,
    dispatcher: DispatcherProvider
) {
    val dispatcher: CoroutineDispatcher = dispatcher

    suspend fun incListenedTime() = CoroutineUtils.runOn(dispatcher) {
        limitsRepository.incListenedTime(1000L)
    }
}
