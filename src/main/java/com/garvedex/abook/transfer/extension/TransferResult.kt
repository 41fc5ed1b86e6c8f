/*
 * Builds Result2 successes and failures on its companion, each tagged with a TransferStatus. Every
 * exception-based helper routes through failure, and the logging ones first pass the exception to
 * ErrorLogger.
 */
package com.garvedex.abook.transfer.extension

import com.garvedex.abook.transfer.model.TransferStatus
import result.Result2
import result.TransferEvent

fun <T> Result2.Companion.generalError(
    message: String,
    e: Throwable?
): Result2.Failure<T> = Result2.Failure(TransferStatus.GENERAL_ERROR, TransferEvent(message, e))

/**
 * Successes are always tagged SUCCESS.
 */
fun <T> Result2.Companion.success(o: T): Result2.Success<T> =
    Result2.Success(TransferStatus.SUCCESS, o)

/**
 * Like generalError but tagged TIMEOUT_ERROR; e may be null.
 */
fun <T> Result2.Companion.timeoutError(
    message: String,
    e: Throwable?
): Result2.Failure<T> = Result2.Failure(TransferStatus.TIMEOUT_ERROR, TransferEvent(message, e))

/**
 * A failure carrying the exception; its message becomes the event message.
 */
fun Result2.Companion.failure(e: Throwable): Result2.Failure<Nothing> =
    Result2.Failure(TransferStatus.GENERAL_ERROR, TransferEvent(e.message ?: e.javaClass.name, e))

fun Result2.Companion.fromException(e: Throwable): Result2.Failure<Nothing> = failure(e)

/**
 * Aliases of failure, declared with a type parameter so the caller picks T.
 */
fun <T> Result2.Companion.toFailure(e: Throwable): Result2.Failure<T> = failure(e)

fun <T> Result2.Companion.error(e: Throwable): Result2.Failure<T> = failure(e)

/**
 * Logs the exception and returns it as a failure.
 */
fun Result2.Companion.logError(e: Throwable): Result2.Failure<Nothing> {
    ErrorLogger.log(this, e)
    return failure(e)
}

/**
 * Logs the exception only.
 */
fun Result2.Companion.log(e: Throwable) {
    ErrorLogger.log(this, e)
}
