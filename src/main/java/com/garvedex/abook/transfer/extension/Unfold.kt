package com.garvedex.abook.transfer.extension

import result.Result2
import result.TransferEvent
import com.garvedex.abook.transfer.model.TransferStatus

/**
 * Runs [block] with the value if this is a [Result2.Success] and returns this result unchanged.
 */
suspend inline fun <T> Result2<T>.onSuccessAsync(block: suspend (T) -> Unit): Result2<T> {
    // Not crossinline, so a bare return inside block leaves the caller and skips returning this.
    if (this is Result2.Success<T>) {
        block(this.value)
    }
    // Returning the same instance lets this chain with onFailureAsync.
    return this
}

/**
 * Runs [block] with the status and event if this is a [Result2.Failure] and returns this result unchanged.
 */
suspend inline fun <T> Result2<T>.onFailureAsync(block: suspend (TransferStatus, TransferEvent) -> Unit): Result2<T> {
    if (this is Result2.Failure<T>) {
        block(status, event)
    }
    return this
}

@JvmName("onSuccessAsyncOf")
suspend inline fun <T> onSuccessAsync(result: Result2<T>, block: suspend (T) -> Unit): Result2<T> =
    result.onSuccessAsync(block)

@JvmName("onFailureAsyncOf")
suspend inline fun <T> onFailureAsync(result: Result2<T>, block: suspend (TransferStatus, TransferEvent) -> Unit): Result2<T> =
    result.onFailureAsync(block)
