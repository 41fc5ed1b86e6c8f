/*
 * Turns each upstream duration value into its formatted time string.
 */
package com.ixdevia.abookpro.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DurationFormatFlow(val upstream: Flow<Long>) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        // Each collect call collects upstream again.
        upstream.collect(DurationFormatCollector(collector))
    }
}
