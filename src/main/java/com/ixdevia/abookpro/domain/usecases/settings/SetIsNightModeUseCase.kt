/*
 * Writes the night mode flag to the FlagSource, switching to the injected dispatcher for the
 * write.
 */
package com.ixdevia.abookpro.domain.usecases.settings

import dispatchers.DispatcherProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.settings.flags.FlagSource

class SetIsNightModeUseCase(
    private val settingsRepository: FlagSource,
    dispatcher: DispatcherProvider
) {
    private val dispatcher: CoroutineDispatcher = dispatcher

    suspend fun setNightMode(isNightMode: Boolean) {
        // withContext suspends the caller until the write block returns, so the setting is applied
        // when this call completes.
        withContext(dispatcher) {
            settingsRepository.setNightMode(isNightMode)
        }
    }
}
