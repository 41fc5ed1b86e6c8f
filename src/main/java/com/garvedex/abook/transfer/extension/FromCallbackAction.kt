package com.garvedex.abook.transfer.extension

import com.garvedex.abook.transfer.model.TransferStatus
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import result.Result2
import result.TransferEvent

/**
 * Suspends until the callback resumes the continuation or the timeout of [timeoutInMs] ms elapses,
 * and wraps its result; a timeout or a null result gives an IO error failure, an exception a failure.
 */
suspend inline fun <T> fromCallbackAction(timeoutInMs: Long, crossinline action: (CancellableContinuation<T>) -> Unit): Result2<T> {
    return try {
        // A null result looks the same as a timeout, so both become IO_ERROR.
        withTimeoutOrNull(timeoutInMs) {
            // action must resume the continuation exactly once; if it never does, the timeout ends
            // the wait.
            suspendCancellableCoroutine { continuation ->
                action(continuation)
            }
        }?.let {
            Result2.success(it)
        } ?: Result2.Failure(
            TransferStatus.IO_ERROR,
            TransferEvent("Failure happened due to Timeout ($timeoutInMs ms)", TimeoutException())
        )
    } catch (e: Exception) {
        // Exceptions thrown by action, or a cancelled continuation, land here; timeouts do not,
        // since withTimeoutOrNull returns null.
        Result2.failure(e)
    }
}

suspend inline fun <T> Result2.Companion.fromCallbackAction(
    timeoutInMs: Long,
    crossinline action: (CancellableContinuation<T>) -> Unit
): Result2<T> = com.garvedex.abook.transfer.extension.fromCallbackAction(timeoutInMs, action)
