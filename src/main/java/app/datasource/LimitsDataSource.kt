package app.datasource

import app.limits.LimitsRepository
import kotlinx.coroutines.flow.Flow

/**
 * The free listening time left, read from the limits repository (what the "limit increased"
 * dialog tells after a reward).
 */
class LimitsDataSource(private val repository: LimitsRepository) {

    fun observeFreeTime(): Flow<Long> = repository.observeFreeTime()
}
