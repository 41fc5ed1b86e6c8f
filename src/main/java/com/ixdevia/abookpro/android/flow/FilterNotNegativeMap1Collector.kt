/*
 * Forwards each collected value to the downstream collector as a Long.
 */
package com.ixdevia.abookpro.android.flow

import kotlinx.coroutines.flow.FlowCollector

internal class FilterNotNegativeMap1Collector<in T>(
    private val downstream: FlowCollector<Long>,
) : FlowCollector<T> {
    // Negative values are clamped to zero.
    override suspend fun emit(value: T) {
        // toLong truncates, so 2.9 becomes 2; a non-Number value throws ClassCastException.
        val long = (value as Number).toLong()
        downstream.emit(if (long < 0) 0L else long)
    }
}
