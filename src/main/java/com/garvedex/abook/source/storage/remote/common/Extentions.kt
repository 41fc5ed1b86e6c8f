/*
 * Helpers over the remote result types: a fixed user-facing text for each error kind, the HTTP
 * code of a failed result, and mapping of a success payload while errors pass through.
 */
package com.garvedex.abook.source.storage.remote.common

import com.garvedex.core.remote.error.BaseError
import com.garvedex.core.remote.error.ConnectionError
import com.garvedex.core.remote.error.NetworkError
import com.garvedex.core.remote.result.BaseResult
import com.garvedex.core.remote.result.ErrorResult
import com.garvedex.core.remote.result.SuccessResult

fun BaseError.calculateMessage(): String {
    return if (this is NetworkError) "Проблема с соединением. Подождите"
    else if (this is ConnectionError) "Connection lost"
    else "Something went wrong"
}

fun <T> BaseResult<T>.getErrorCode(): Int? {
    // Returns null for a success or a non-network error, while ErrorResult(NetworkError(401, ...))
    // gives 401.
    return ((this as? ErrorResult<T>)?.error as? com.garvedex.core.remote.error.NetworkError)?.code
}

fun <T, M> BaseResult<T>.map(mapper: (T) -> M): BaseResult<M> = when (this) {
    is SuccessResult -> SuccessResult(mapper(data))
    is ErrorResult -> ErrorResult<M>(error)
    else -> ErrorResult(NetworkError(502, ""))
}
