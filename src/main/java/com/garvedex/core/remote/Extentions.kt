/*
 * Pulls data out of a BaseResult, giving null for anything other than a SuccessResult.
 */
package com.garvedex.core.remote

import com.garvedex.core.remote.result.BaseResult
import com.garvedex.core.remote.result.SuccessResult

/**
 * Example: a success holding 3, mapped with { it * 2 }, yields 6, while an error yields null.
 */
fun <T, M> BaseResult<T>.mapDataIfSuccess(
    mapper: (T) -> M
): M? {
    return if (this is SuccessResult<T>) {
        (this as SuccessResult<T>).data.run(mapper)
    } else {
        null
    }
}

fun <T> BaseResult<T>.getDataIfSuccess(): T? {
    return if (this is SuccessResult<T>) {
        (this as SuccessResult<T>).data
    } else {
        null
    }
}
