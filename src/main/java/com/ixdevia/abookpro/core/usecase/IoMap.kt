@file:JvmName("ExtensionsKt")

package com.ixdevia.abookpro.core.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Maps every value of this flow with [transform].
 */
inline fun <reified T, reified R> Flow<T>.ioMap(
    crossinline transform: suspend (T) -> R,
): Flow<R> = flow {
    // Each value is transformed and emitted in upstream order, with the transform running in the
    // collector's coroutine.
    collect {
        emit(transform(it))
    }
}
