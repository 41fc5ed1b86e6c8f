/*
 * Exposes the repository's stream of sleep-timer durations and runs it on the injected dispatcher.
 */
package sleeptimer

import com.ixdevia.abookpro.repository.player.PlayerRepository
import dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/** The length the running sleep timer was set to. */
class GetSleepTimerDurationUseCase(
    private val playerRepository: PlayerRepository,
    private val dispatcher: DispatcherProvider
) {
    /**
     * flowOn moves only the upstream repository flow onto the dispatcher, and collectors keep
     * their own context.
     */
    operator fun invoke(): Flow<Long> =
        playerRepository.observeSleepTimerDuration().flowOn(dispatcher)
}
