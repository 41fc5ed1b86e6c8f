package com.garvedex.abook.transfer.extension

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Runs [action] in an async coroutine of a new coroutine scope and awaits its result.
 */
suspend fun <T> fromAsyncAction(action: suspend () -> T): T {
    // coroutineScope returns only once action finishes, so await never suspends; failures rethrow.
    return coroutineScope {
        async {
            action()
        }
    }.await()
}
