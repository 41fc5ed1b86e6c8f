package com.ixdevia.abookpro.repository.player

import kotlinx.coroutines.flow.FlowCollector

// Catch handler for progress flows: an error is replaced with a null value.
internal suspend fun FlowCollector<Any?>.emitNullOnError(cause: Throwable) {
    // The cause is dropped, so collectors see a failure as a plain null.
    emit(null)
}
