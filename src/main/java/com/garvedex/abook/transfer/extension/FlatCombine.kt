/*
 * Chains a Pair or Triple result into a further step that runs with the last component as its
 * receiver and drops the earlier components. A failure is rebuilt with its message and cause under
 * the new type, and the step does not run. An exception thrown by the step goes through logError.
 */
package com.garvedex.abook.transfer.extension

import result.Result2 as TransferResult

suspend inline fun <A, B, R> TransferResult<Pair<A, B>>.flatCombine(block: suspend B.() -> TransferResult<R>): TransferResult<R> {
    return try {
        when (this) {
            is TransferResult.Failure -> TransferResult.Failure(message, cause)
            is TransferResult.Success -> this.value.second.block()
        }
    } catch (exception: Exception) {
        TransferResult.logError(exception)
    }
}

// Separate JVM name: both overloads erase to the same signature.
@JvmName("flatCombineTriple")
suspend inline fun <A, B, C, R> TransferResult<Triple<A, B, C>>.flatCombine(block: suspend C.() -> TransferResult<R>): TransferResult<R> {
    return try {
        when (this) {
            is TransferResult.Failure -> TransferResult.Failure(message, cause)
            is TransferResult.Success -> this.value.third.block()
        }
    } catch (exception: Exception) {
        TransferResult.logError(exception)
    }
}
