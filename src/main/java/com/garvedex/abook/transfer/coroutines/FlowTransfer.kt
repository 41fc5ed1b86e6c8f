package com.garvedex.abook.transfer.coroutines

import com.garvedex.abook.transfer.extension.callAndMap
import com.garvedex.abook.transfer.extension.failure
import com.garvedex.abook.transfer.extension.fromAsyncAction
import com.garvedex.abook.transfer.extension.fromCallbackAction
import com.garvedex.abook.transfer.extension.onFailureAsync
import com.garvedex.abook.transfer.extension.onSuccessAsync
import com.garvedex.abook.transfer.extension.success
import com.garvedex.abook.transfer.model.TransferStatus
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import retrofit2.Response
import result.Result2 as Result
import result.TransferEvent

/**
 * Creates an instance of a cold Flow with elements that are sent to a [Result]
 * produced by execution of a given suspending function. If the result of function Exception
 * sends [Result.Failure] value.
 */
fun <T : Any> fromActionFlow(block: suspend () -> T): Flow<Result<T>> = flow {
    // catch handles only exceptions raised upstream of it; a failing collector is not turned into
    // a failure element.
    emit(fromAsyncAction(block))
}.catch {
    emit(Result.failure(it))
}

/**
 * Creates an instance of a cold flow with elements that are sent to a [Result]
 * produced by execution of a given callback.
 * If the result of callback Exception sends [Result.Failure] value.
 */
fun <T : Any> fromCallbackActionFlow(timeoutMillis: Long, callback: CancellableContinuation<T>.() -> Unit): Flow<Result<T>> = flow {
    emit(fromCallbackAction(timeoutMillis, callback))
}.catch {
    emit(Result.failure(it))
}

/**
 * Creates an instance of a cold flow with elements that are sent to a [Result]
 * produced by execution of a given suspending function. If the result of function Exception
 * sends [Result.Failure] value
 */
fun <T : Any> fromResponseFlow(block: suspend () -> Response<T>): Flow<Result<T>> = flow {
    emit(callAndMap(block))
}.catch {
    emit(Result.failure(it))
}

/**
 * Each element passes through unchanged, after action has been awaited.
 */
fun <T : Any> Flow<Result<T>>.onFailure(action: suspend (status: TransferStatus, event: TransferEvent) -> Unit): Flow<Result<T>> =
    onEach {
        onFailureAsync(it, action)
    }

/**
 * Invokes the given [action] on the value of [Result.Success].
 */
fun <T : Any> Flow<Result<T>>.onSuccess(action: suspend (T) -> Unit): Flow<Result<T>> =
    onEach {
        onSuccessAsync(it, action)
    }

/**
 * Returns a resulting [Result] flow built from the elements returned
 * by applying the [successFactory] function to [Result.Success] values
 * as they pass through this stream, leaving [Result.Failure] values
 * untouched. An exception thrown by [successFactory] becomes a [Result.Failure].
 */
fun <T, R> Flow<Result<T>>.transform(
    successFactory: suspend (value: T) -> R
): Flow<Result<R>> =
    map {
        // Failures are rebuilt rather than cast because the type parameter changes from T to R.
        when (it) {
            is Result.Success -> try {
                Result.success(successFactory(it.value))
            } catch (e: Exception) {
                // Only Exception subtypes become failures; other Throwables propagate to the
                // collector.
                Result.failure(e)
            }
            is Result.Failure -> Result.Failure(it.status, it.event)
        }
    }

/**
 * Returns a resulting flow of [R] elements built from extracted [Result.Failure]
 * values processed by the [onFailure] function
 * or [Result.Success] values processed by the [onSuccess] function
 * as they pass through this stream
 */
fun <T, R> Flow<Result<T>>.unfold(
    onFailure: suspend (status: TransferStatus, event: TransferEvent) -> R,
    onSuccess: suspend (value: T) -> R
): Flow<R> =
    transformLatest {
        // transformLatest cancels a handler still running for the previous element when a new one
        // arrives, so only the latest element's result is sure to be emitted.
        when (it) {
            is Result.Failure -> emit(onFailure(it.status, it.event))
            is Result.Success -> emit(onSuccess(it.value))
        }
    }.catch {
        // Any exception from upstream or from either handler is turned into a failure and passed
        // through onFailure, so collectors still receive an R; an exception thrown by onFailure
        // here is not caught again.
        Result.failure(it).also { result ->
            emit(onFailure(result.status, result.event))
        }
    }
