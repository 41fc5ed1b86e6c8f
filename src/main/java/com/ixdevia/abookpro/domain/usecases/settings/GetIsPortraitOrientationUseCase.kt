package com.ixdevia.abookpro.domain.usecases.settings

import app.settings.flags.FlagSource
import dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetIsPortraitOrientationUseCase(
    private val settingsRepository: FlagSource,
    private val dispatcher: DispatcherProvider
) {
    fun h(): Flow<Boolean> = settingsRepository.paused.flowOn(dispatcher)
}
