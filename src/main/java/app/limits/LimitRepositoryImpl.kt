package app.limits

import com.ixdevia.abookpro.android.remoteconfig.RemoteConfigManager
import com.ixdevia.abookpro.domain.usecases.limits.ShouldShowNotificationFlow
import com.ixdevia.abookpro.local.datasource.limits.LimitLocalSourceImpl
import com.ixdevia.abookpro.local.datasource.limits.LimitObserver
import kotlinx.coroutines.flow.Flow
import result.Result2

class LimitRepositoryImpl(
    local: LimitLocalSourceImpl,
    val remoteConfigManager: RemoteConfigManager,
) : LimitsRepository {

    /**
     * Always built from LimitLocalSourceImpl, so the casts below succeed.
     */
    val localSource: LimitObserver = local
    var pendingMillis = 0L

    override fun observeResetTime(): Flow<Long> =
        (localSource as LimitLocalSourceImpl).limitStorage.observeLimit()

    override suspend fun incListenedTime(watchingLimit: Long): Result2<Unit> =
        (localSource as LimitLocalSourceImpl).incListenedTime(watchingLimit)

    override suspend fun clearListenedTime(): Result2<Unit> =
        (localSource as LimitLocalSourceImpl).clearListenedTime()

    override suspend fun clearViewedAdCount(): Result2<Unit> =
        (localSource as LimitLocalSourceImpl).clearViewedAdCount()

    override suspend fun setNextClearTime(timeWatchingAdMillis: Long): Result2<Unit> =
        (localSource as LimitLocalSourceImpl).saveNextFreePeriod(timeWatchingAdMillis)

    override suspend fun incViewedAdCount(): Result2<Unit> {
        // Accumulates the getCacheExpiry value in memory until takeUsedMinutes reads it.
        pendingMillis += remoteConfigManager.getCacheExpiry()
        return (localSource as LimitLocalSourceImpl).incViewedCount()
    }

    override fun observeUsedTime(): Flow<*> =
        (localSource as LimitLocalSourceImpl).getRemainingRewards()

    /**
     * Returns whole minutes and clears the total. For example, 150000 ms gives 2, and the leftover
     * 30000 ms is lost because pendingMillis is reset to 0.
     */
    override fun takeUsedMinutes(): Long {
        val used = pendingMillis
        pendingMillis = 0L
        return used / 60 / 1000
    }

    override fun observeFreeTime(): Flow<Long> =
        (localSource as LimitLocalSourceImpl).getRemainingTime()

    override fun observeLimitEnds(): Flow<Boolean> = ShouldShowNotificationFlow(observeFreeTime())
}
