package com.ixdevia.abookpro.android.remoteconfig

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import pc.f

/**
 * Turns each config snapshot into the free limit in milliseconds.
 */
class FreeLimitFlow(
    private val upstream: Flow<f>,
) : Flow<Long> {

    override suspend fun collect(collector: FlowCollector<Long>) =
        upstream.collect(FreeLimitCollector(collector))
}
