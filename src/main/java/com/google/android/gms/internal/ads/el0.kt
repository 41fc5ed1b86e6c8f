package com.google.android.gms.internal.ads

import app.limits.LimitsRepository
import app.settings.flags.FlagSource
import com.ixdevia.abookpro.domain.usecases.limits.HasFreeTimeFlow
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/**
 * App use cases the shrinker merged under this name; the repository decides which one: the
 * notifications setting (the app's flags), whether free listening time is left (limits).
 */
class el0(private val repository: Any, private val dispatcher: CoroutineDispatcher) {
    fun b(): Flow<Boolean> = when (val source = repository) {
        is FlagSource -> source.enabled
        is LimitsRepository -> HasFreeTimeFlow(source.observeFreeTime())
        else -> throw IllegalArgumentException("no flow for $source")
    }.flowOn(dispatcher)
}
