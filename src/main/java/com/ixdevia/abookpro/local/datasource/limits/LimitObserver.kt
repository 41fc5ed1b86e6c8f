/*
 * Gives the limits repository the remaining rewards and time as flows; each change is a suspending
 * call that reports success or failure through Result2<Unit>.
 */
package com.ixdevia.abookpro.local.datasource.limits

import kotlinx.coroutines.flow.Flow
import result.Result2

/**
 * The local limits source as the limits repository sees it.
 */
interface LimitObserver {
    fun getRemainingRewards(): Flow<Int>

    fun getRemainingTime(): Flow<Long>

    suspend fun clearListenedTime(): Result2<Unit>

    suspend fun clearViewedAdCount(): Result2<Unit>

    suspend fun incListenedTime(timeInc: Long): Result2<Unit>

    suspend fun incViewedCount(): Result2<Unit>

    suspend fun saveNextFreePeriod(period: Long): Result2<Unit>
}
