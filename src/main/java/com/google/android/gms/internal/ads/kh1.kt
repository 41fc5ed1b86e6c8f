package com.google.android.gms.internal.ads

import app.limits.LimitsRepository
import app.settings.flags.FlagSource
import com.ixdevia.abookpro.local.datasource.limits.LimitDataStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/**
 * App use cases the shrinker merged under this name; the repository [b] decides which one: whether a reward
 * for viewing ads is left (limits), whether this is the first entry (the app's flags). Each flow runs on [c].
 */
class kh1(@JvmField val b: Any, @JvmField val c: CoroutineDispatcher) {

    fun a(): Flow<Boolean> = when (val repository = b) {
        is LimitsRepository -> repository.observeHasRewards()
        is FlagSource -> repository.ready
        is LimitDataStore -> repository.shouldShowOnboarding()
        else -> throw IllegalArgumentException("no flow for $repository")
    }.flowOn(c)
}
