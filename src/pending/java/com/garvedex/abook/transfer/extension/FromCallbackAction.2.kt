package com.garvedex.abook.transfer.extension

import com.garvedex.abook.transfer.model.TransferStatus
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.withTimeoutOrNull
import result.Result2
import result.TransferEvent

/**
 * Runs [block] with a timeout of [timeMillis] ms and wraps its result;
 * a timeout or a null result gives an IO error failure, an exception a failure.
 */
suspend inline fun <T> fromCallbackAction(
    timeMillis: Long,
    crossinline block: suspend () -> T
): Result2<T> {
    return try {
        // A null result from block looks the same as a timeout, so both become IO_ERROR.
        withTimeoutOrNull(timeMillis) {
            block()
        }?.let {
            Result2.success(it)
        } ?: Result2.Failure(
            TransferStatus.IO_ERROR,
            TransferEvent("Failure happened due to Timeout ($timeMillis ms)", TimeoutException())
        )
    } catch (e: Exception) {
        // Exceptions thrown by block land here; timeouts do not, since withTimeoutOrNull returns
        // null.
        Result2.failure(e)
    }
}
