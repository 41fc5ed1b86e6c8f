/*
 * Wraps a Long flow so that collecting it passes each upstream value through the clamping
 * collector.
 */
package com.ixdevia.abookpro.android.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FilterNotNegativeMap1(
    private val upstream: Flow<Long>,
) : Flow<Long> {

    override suspend fun collect(collector: FlowCollector<Long>) {
        // Upstream is collected only when this flow is collected.
        upstream.collect(FilterNotNegativeMap1Collector(collector))
    }
}
