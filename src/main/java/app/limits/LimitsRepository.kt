/*
 * Contract of the listening limits: used, free and reset time, viewed ads and rewards. Each write
 * is a suspend call returning Result2; most reads are flows, and takeUsedMinutes returns a value
 * at once.
 */
package app.limits

import kotlinx.coroutines.flow.Flow
import result.Result2

interface LimitsRepository {

    fun observeResetTime(): Flow<Long>

    suspend fun incListenedTime(timeInc: Long): Result2<Unit>

    suspend fun clearListenedTime(): Result2<Unit>

    suspend fun clearViewedAdCount(): Result2<Unit>

    suspend fun setNextClearTime(millis: Long): Result2<Unit>

    suspend fun incViewedAdCount(): Result2<Unit>

    fun observeUsedTime(): Flow<*>

    fun takeUsedMinutes(): Long

    fun observeFreeTime(): Flow<Long>

    fun observeLimitEnds(): Flow<Boolean>

    fun observeHasRewards(): Flow<Boolean>
}
