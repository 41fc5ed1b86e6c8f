/*
 * Turns remaining-time values from the player repository into a once-a-second countdown;
 * transformLatest cancels a running countdown when a new value arrives, and flowOn runs it on
 * dispatcher.
 */
package com.ixdevia.abookpro.domain.usecases.player

import com.ixdevia.abookpro.repository.player.PlayerRepository
import dispatchers.DispatcherProvider
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest

class GetRemainingSleepTimerUseCase(
    private val playerRepository: PlayerRepository,
    private val dispatcher: DispatcherProvider
) {

    // Counts the latest duration down in one-second steps, then emits 0.
    operator fun invoke(): Flow<Long> =
        playerRepository.observeRemainingTime().transformLatest { duration ->
            var remainingDuration = duration

            emit(remainingDuration)
            while (remainingDuration > 0) {
                delay(1000L)
                remainingDuration -= 1000L
                // Example: 2500 yields 2500, 1500, 500, then 0 from the final emit; the guard
                // keeps -500 out.
                if (remainingDuration > 0) emit(remainingDuration)
            }
            emit(0L)
        }.flowOn(dispatcher)
}
