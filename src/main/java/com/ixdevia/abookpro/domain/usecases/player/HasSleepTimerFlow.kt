/*
 * Turns a Flow of Long into a Flow of Boolean: each collect subscribes upstream through a wrapping
 * collector that forwards one Boolean per value.
 */
package com.ixdevia.abookpro.domain.usecases.player

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HasSleepTimerFlow(
    private val upstream: Flow<Long>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(Collector(collector))
    }

    class Collector(private val collector: FlowCollector<Boolean>) : FlowCollector<Long> {
        override suspend fun emit(value: Long) {
            // Only values above zero give true; 0 and negatives give false.
            collector.emit(
                value = value > 0L
            )
        }
    }
}
