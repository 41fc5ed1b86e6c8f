package com.ixdevia.abookpro.core.usecase

import app.limits.LimitsRepository
import app.settings.flags.FlagSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/**
 * App use cases the shrinker merged into a paging-internal class name (the callers imported
 * androidx.paging.ConflatedEventBus, which paging keeps internal); the repository [b] decides which one: the
 * free listening time left (limits), the portrait-orientation setting (the app's flags). The achievements
 * repository is read by the callers themselves through [b]. Each flow runs on [c].
 */
class ConflatedEventBus(@JvmField val b: Any, @JvmField val c: CoroutineDispatcher) {

    @Suppress("UNCHECKED_CAST")
    fun <T> h(): Flow<T> = when (val repository = b) {
        is LimitsRepository -> repository.observeFreeTime()
        is FlagSource -> repository.paused
        else -> throw IllegalArgumentException("no flow for $repository")
    }.flowOn(c) as Flow<T>
}
