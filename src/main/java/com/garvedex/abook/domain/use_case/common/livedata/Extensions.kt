/*
 * Suspending map helpers for flows and lists that apply a mapper to each element in order.
 */
package com.garvedex.abook.domain.use_case.common.livedata

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

inline fun <IN, OUT> Flow<IN>.ioMap(crossinline mapper: suspend (IN) -> OUT): Flow<OUT> = flow {
    // Cold: mapping runs only during collection, one element at a time.
    collect { emit(mapper(it)) }
}

suspend inline fun <IN, OUT> List<IN>.ioMap(mapper: suspend (IN) -> OUT): List<OUT> {
    // Mapper calls run one after another, so an empty list returns empty.
    val list = arrayListOf<OUT>()
    this.forEach { list.add(mapper(it)) }
    return list
}
