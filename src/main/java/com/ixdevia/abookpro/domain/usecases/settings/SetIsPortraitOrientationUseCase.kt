/*
 * Writes the portrait orientation flag to the FlagSource, switching to the injected dispatcher for
 * the write.
 */
package com.ixdevia.abookpro.domain.usecases.settings

import dispatchers.DispatcherProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.settings.flags.FlagSource

class SetIsPortraitOrientationUseCase(
    private val settingsRepository: FlagSource,
    dispatcher: DispatcherProvider
) {
    private val dispatcher: CoroutineDispatcher = dispatcher

    suspend fun setPortraitOrientation(enable: Boolean) {
        // withContext suspends the caller until the write block returns, so the caller can rely on
        // the new orientation flag once this returns.
        withContext(dispatcher) {
            settingsRepository.setPortraitOrientation(enable)
        }
    }
}
