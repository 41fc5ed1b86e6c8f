package sleepstate

import com.ixdevia.abookpro.domain.usecases.player.GetRemainingSleepTimerUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Whether a sleep timer is running: true while time remains on it. */
class HasSleepTimerUseCase(
    private val getRemainingSleepTimerUseCase: GetRemainingSleepTimerUseCase
) {
    operator fun invoke(): Flow<Boolean> =
        getRemainingSleepTimerUseCase().map { it > 0 }
}
