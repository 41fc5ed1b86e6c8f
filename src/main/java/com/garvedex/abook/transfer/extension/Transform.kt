/*
 * Replaces a success value with what block returns and ignores the old value. A failure is rebuilt
 * under type R without running block, and an exception from block goes through logError.
 */
package com.garvedex.abook.transfer.extension

import result.Result2 as TransferResult

suspend inline fun <T, R : Any?> TransferResult<T>.transformAsync(crossinline block: suspend () -> R): TransferResult<R> {
    return when (this) {
        is TransferResult.Failure -> TransferResult.Failure(message, cause)
        is TransferResult.Success -> try {
            TransferResult.success(block())
        } catch (exception: Exception) {
            TransferResult.logError(exception)
        }
    }
}
