package com.ixdevia.abookpro.android.remoteconfig

import kotlinx.coroutines.flow.FlowCollector

import pc.f

class ViewedCountCollector(
    private val downstream: FlowCollector<Int>
) : FlowCollector<f> {

    override suspend fun emit(value: f) {
        // toInt keeps only the low 32 bits of the stored value.
        downstream.emit(value.b("viewed_count").toInt())
    }
}
