/*
 * Maps a Retrofit Response to a Result2 by its HTTP status code, and wraps a request call so that
 * exceptions thrown before any response also become failures. callAndMap is the shared path: it
 * invokes the request and maps the response with toTransfer. The other forms either delegate to it
 * or further map its success value.
 */
package com.garvedex.abook.transfer.extension

import com.garvedex.abook.transfer.model.TransferStatus
import mapper.clientError
import mapper.serverError
import mapper.successful
import retrofit2.Response
import result.Result2
import result.Result2 as TransferResult
import result.TransferEvent

@Suppress("UNCHECKED_CAST")
fun <T> Response<T>.toTransfer(): Result2<T> {
    // Codes with their own branch are checked first, and any other code falls through to the
    // ranges. For example, 302 gives successful(), 418 gives clientError(), and 500 or any code
    // outside 100..499 gives serverError().
    return when (val status = raw().code) {
        200, 201 -> successful()
        // A 204 carries no body, so the success holds Unit cast unchecked to T, and a caller of
        // such an endpoint gets Unit as its value.
        204 -> Result2.success(Unit) as Result2<T>
        400 -> clientError()
        // 401, 404, 408 and 409 each map to their own status carrying the raw HTTP message, and if
        // building that failure throws, a general error is returned instead.
        401 -> try {
            Result2.Failure(
                TransferStatus.AUTHORIZATION_ERROR,
                TransferEvent(raw().message, null)
            )
        } catch (e: Exception) {
            Result2.generalError("Cannot pack authentication error transfer", e)
        }

        403, 405 -> clientError()
        404 -> try {
            Result2.Failure(TransferStatus.NOT_FOUND, TransferEvent(raw().message, null))
        } catch (e: Exception) {
            Result2.generalError("Cannot pack not-found transfer", e)
        }

        408 -> try {
            Result2.Failure(TransferStatus.NETWORK_ERROR, TransferEvent(raw().message, null))
        } catch (e: Exception) {
            Result2.generalError("Cannot pack user error transfer", e)
        }

        409 -> try {
            Result2.Failure(
                TransferStatus.RESOURCE_CONFLICT,
                TransferEvent(raw().message, null)
            )
        } catch (e: Exception) {
            Result2.generalError("Cannot pack resource conflict error transfer", e)
        }

        503, 504 -> serverError()
        else -> when (status) {
            in 100..399 -> successful()
            in 400..499 -> clientError()
            else -> serverError()
        }
    }
}

/**
 * Makes the call and maps its response. Exceptions thrown while making the call, before any
 * response, become failures here.
 */
suspend fun <T> callAndMap(block: suspend () -> Response<T>): Result2<T> {
    return try {
        block().toTransfer()
    } catch (e: Exception) {
        e.printStackTrace()
        Result2.failure(e)
    }
}

/**
 * As [callAndMap], then maps a success value with [transform]; its exceptions become failures.
 */
suspend fun <T, R> callAndMap(block: suspend () -> Response<T>, transform: suspend (T) -> R): Result2<R> {
    // A failure from the request is rebuilt with the same status and event so it can take the type
    // R, and transform runs only on success.
    return when (val result = callAndMap(block)) {
        is Result2.Success -> try {
            Result2.success(transform(result.value))
        } catch (e: Exception) {
            Result2.failure(e)
        }
        is Result2.Failure -> Result2.Failure(result.status, result.event)
    }
}

/**
 * Without its own JVM name, this extension on the function type would erase to the same signature
 * as the top-level callAndMap taking a block.
 */
@JvmName("callAndMapBlock")
suspend fun <T> (suspend () -> Response<T>).callAndMap(): Result2<T> = callAndMap(this)

suspend fun <T> Result2.Companion.callAndMap(block: suspend () -> Response<T>): Result2<T> =
    com.garvedex.abook.transfer.extension.callAndMap(block)

suspend inline fun <T : Any?> fromResponse(noinline block: suspend () -> Response<T>): TransferResult<T> {
    return block.callAndMap()
}
