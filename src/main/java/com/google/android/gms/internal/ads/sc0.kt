package com.google.android.gms.internal.ads

import com.ixdevia.abookpro.repository.achievements.AchievementsRepository
import com.ixdevia.abookpro.repository.subscriptions.SubscriptionsRepository
import app.limits.LimitsRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/**
 * App use cases the shrinker merged under this name; the repository [b] decides which one: an achievement's
 * level was updated (achievements), the subscription dialog opened last (subscriptions), the free limit ended
 * (limits). Each flow runs on [c].
 */
class sc0(@JvmField val b: Any, @JvmField val c: CoroutineDispatcher) {

    @Suppress("UNCHECKED_CAST")
    fun <T> e(): Flow<T> = when (val repository = b) {
        is AchievementsRepository -> repository.observeAchievementLevelUpdated()
        is SubscriptionsRepository -> repository.observeLastOpenedDialog()
        is LimitsRepository -> repository.observeLimitEnds()
        else -> throw IllegalArgumentException("no flow for $repository")
    }.flowOn(c) as Flow<T>
}
