package com.garvedex.abook.transfer.coroutines

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import result.Result2

/** Request of this entity can fail and flow emits result of this request. */
fun <T> Result2.Companion.fromResponseFlow(request: suspend () -> T): Flow<T> =
    flow { emit(request.invoke()) }
        .catch { exc -> throw Error.createFromException(exc) }

/**
 * Runs block as a side effect; each item passes through unchanged.
 */
fun <T> Flow<T>.onSuccess(block: suspend T.() -> Unit): Flow<T> =
    onEach { data -> data.block() }

/**
 * transformLatest cancels an unfinished success mapping when a newer item arrives. Upstream errors
 * reach error through catch, which may emit a fallback.
 */
fun <T, R> Flow<T>.unfold(
    success: suspend (data: T) -> R,
    error: suspend FlowCollector<R>.(exception: Throwable) -> Unit
): Flow<R> =
    transformLatest { data ->
        // Failures of the success mapping go to the error handler; cancellation is passed on
        val result = try {
            success(data)
        } catch (exc: CancellationException) {
            throw exc
        } catch (exc: Exception) {
            error.invoke(this, exc)
            // Skips emit, so a failed item yields only what error emits.
            return@transformLatest
        }
        emit(result)
    }
        .catch { exc -> error.invoke(this, exc) }
