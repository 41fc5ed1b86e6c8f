package com.google.android.gms.internal.ads

import app.settings.flags.FlagSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/** Reads the notifications setting (the shrinker filed this use case under this name). */
class el0(private val repository: FlagSource, private val dispatcher: CoroutineDispatcher) {
    fun b(): Flow<Boolean> = repository.enabled.flowOn(dispatcher)
}
