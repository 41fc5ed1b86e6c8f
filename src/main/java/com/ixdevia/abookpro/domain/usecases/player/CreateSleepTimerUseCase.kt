/*
 * Sets the sleep timer length by handing the duration to the player repository inside dispatcher's
 * context.
 */
package com.ixdevia.abookpro.domain.usecases.player

import com.ixdevia.abookpro.repository.player.PlayerRepository
import dispatchers.DispatcherProvider
import kotlinx.coroutines.withContext
import result.Result2

class CreateSleepTimerUseCase(
    private val playerRepository: PlayerRepository,
    private val dispatcher: DispatcherProvider
) {
    /**
     * The repository's Result2 is returned as is.
     */
    suspend operator fun invoke(duration: Long): Result2<Unit> = withContext(dispatcher) {
        playerRepository.setSleepTimerDuration(duration)
    }
}
