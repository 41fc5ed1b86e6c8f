package com.ixdevia.abookpro.android.remoteconfig

import kotlinx.coroutines.flow.FlowCollector

import pc.f

class FreeLimitCollector(
    private val downstream: FlowCollector<Long>
) : FlowCollector<f> {

    /**
     * Minutes to milliseconds in Long arithmetic, e.g. 3 becomes 180000.
     */
    override suspend fun emit(value: f) {
        downstream.emit(
            value.b("free_limit") // free_limit = minutes
                .times(60).times(1000)
        )
    }
}
