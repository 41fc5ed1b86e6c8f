package com.garvedex.abook.transfer.extension

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

// Suspends until the callback resumes the continuation or the timeout elapses.
suspend inline fun <T> fromCallbackAction(timeoutInMs: Long, crossinline action: (CancellableContinuation<T>) -> Unit): T {
    return withTimeout(timeoutInMs) {
        // action must resume the continuation exactly once; if it never does, withTimeout throws
        // after timeoutInMs.
        suspendCancellableCoroutine { continuation ->
            action(continuation)
        }
    }
}
