/*
 * Exposes usage limits by subtracting locally stored counters from remote-config limits, and wraps
 * each local counter write in a Result2 via fromAsyncAction. The reads are combined flows that
 * re-emit whenever either the remote value or the stored value changes, while the suspend writes
 * call only limitStorage.
 */
package com.ixdevia.abookpro.local.datasource.limits

import com.ixdevia.abookpro.android.flow.filterNotNegative
import com.ixdevia.abookpro.android.remoteconfig.RemoteConfigManager
import com.garvedex.abook.transfer.extension.fromAsyncAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import result.Result2

class LimitLocalSourceImpl(
    private val remoteConfigManager: RemoteConfigManager,
    val limitStorage: LimitDataStore,
) : LimitObserver {
    /**
     * The remote viewed-count limit minus the stored viewed count, e.g. 5 and 3 emit 2. Unlike
     * getRemainingTime, the difference is not filtered, so 3 and 5 emit -2.
     */
    override fun getRemainingRewards() =
        remoteConfigManager.getViewedCountFlow().combine(limitStorage.getViewedCount(), Int::minus)

    /**
     * The stored amount is subtracted from the remote limit, and negative differences are clamped,
     * e.g. 600000 and 650000 emit 0.
     */
    override fun getRemainingTime(): Flow<Long> = remoteConfigManager.getFreeLimitFlow()
        .combine(limitStorage.getListenedMillis(), Long::minus)
        .filterNotNegative()

    override suspend fun clearListenedTime() = Result2.fromAsyncAction { limitStorage.clearListenedTime() }

    override suspend fun clearViewedAdCount() = Result2.fromAsyncAction { limitStorage.clearViewedAdCount() }

    /**
     * timeInc is passed to the store unchanged, with no sign check here.
     */
    override suspend fun incListenedTime(timeInc: Long) = Result2.fromAsyncAction { limitStorage.incListenedTime(timeInc) }

    override suspend fun incViewedCount() = Result2.fromAsyncAction {
        limitStorage.incViewedAd()
    }

    override suspend fun saveNextFreePeriod(period: Long) = Result2.fromAsyncAction {
        limitStorage.saveNextFreePeriod(period)
    }
}
