/*
 * Wraps a plain or suspending action so that its return value becomes a success. Any Exception it
 * throws is logged with Logger.e and then turned into the failure that logError returns, so it
 * does not reach the caller.
 */
package com.garvedex.abook.transfer.extension

import kotlinx.coroutines.coroutineScope
import logging.Logger
import platform.launchInScope
import result.Result2 as TransferResult

suspend inline fun <T> fromAsyncAction(crossinline action: suspend () -> T): TransferResult<T> {
    return coroutineScope {
        launchInScope {
            try {
                TransferResult.success(action())
            } catch (exception: Exception) {
                Logger.e(exception)
                TransferResult.logError(exception)
            }
        }
    }
}

/**
 * Lets callers write TransferResult.fromAsyncAction { ... }, and the fully qualified name calls
 * the top-level function instead of recursing.
 */
suspend inline fun <T> TransferResult.Companion.fromAsyncAction(crossinline action: suspend () -> T): TransferResult<T> =
    com.garvedex.abook.transfer.extension.fromAsyncAction(action)

inline fun <T> fromAction(action: () -> T): TransferResult<T> {
    return try {
        TransferResult.success(action())
    } catch (exception: Exception) {
        Logger.e(exception)
        TransferResult.logError(exception)
    }
}
