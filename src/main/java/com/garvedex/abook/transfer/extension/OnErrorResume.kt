/*
 * Recovers from a failure by computing a replacement value with the failure as receiver, while a
 * success passes through unchanged. An exception in the recovery block becomes a logged failure
 * through fromAction or fromAsyncAction.
 */
package com.garvedex.abook.transfer.extension

import result.Result2 as TransferResult

fun <T> TransferResult<T>.onErrorReturn(block: TransferResult.Failure<T>.() -> T): TransferResult<T> {
    return when (this) {
        is TransferResult.Failure -> fromAction { block(this) }
        is TransferResult.Success -> this
    }
}

suspend inline fun <T> TransferResult<T>.onErrorReturnAsync(crossinline block: suspend TransferResult.Failure<T>.() -> T): TransferResult<T> {
    return when (this) {
        is TransferResult.Failure -> fromAsyncAction { block(this) }
        is TransferResult.Success -> this
    }
}
