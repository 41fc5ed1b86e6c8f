/*
 * Helpers that branch on a BaseResult by its runtime type, running a callback only with a
 * SuccessResult's data or an ErrorResult's error, plus coroutine helpers that map data on another
 * dispatcher.
 */
package com.garvedex.abook.core.utils

import com.garvedex.core.remote.error.BaseError
import com.garvedex.core.remote.result.BaseResult
import com.garvedex.core.remote.result.ErrorResult
import com.garvedex.core.remote.result.SuccessResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

inline fun <T> BaseResult<T>.onSuccess(block: (T) -> Unit) {
    if (this is SuccessResult<T>) block(data)
}

suspend inline fun <T> BaseResult<T>.onSuccessAsync(block: suspend (T) -> Unit) {
    if (this is SuccessResult<T>) block(data)
}

inline fun <T> BaseResult<T>.onError(block: (BaseError) -> Unit) {
    if (this is ErrorResult<T>) block(error)
}

inline fun <T> BaseResult<T>.isSuccess(): Boolean = this is SuccessResult<T>
inline fun <T> BaseResult<T>.isError(): Boolean = this is ErrorResult<T>

/**
 * Returns null both for an error result and when the mapper itself returns null, so callers cannot
 * tell those cases apart.
 */
suspend inline fun <T, M> BaseResult<T>.ioMapDataIfSuccess(crossinline mapper: suspend (data: T) -> M): M? =
    withContext(Dispatchers.IO) {
        (this@ioMapDataIfSuccess as? SuccessResult<T>)?.let {
            mapper(it.data)
        }
    }

// Items whose mapping throws are logged and left out of the result.
inline suspend fun <IN, OUT> List<IN>.ioMap(
    dispatcher: CoroutineDispatcher,
    crossinline block: suspend (item: IN) -> OUT
): List<OUT> {
    // The list is filled inside withContext and returned after it, so the output keeps input
    // order, minus failed items.
    val list = mutableListOf<OUT>()
    withContext(dispatcher) {
        for (i in indices) {
            try {
                list.add(block(get(i)))
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }
    return list
}
