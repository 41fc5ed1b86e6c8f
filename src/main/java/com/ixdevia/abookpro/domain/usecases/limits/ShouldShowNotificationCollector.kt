package com.ixdevia.abookpro.domain.usecases.limits

import kotlinx.coroutines.flow.FlowCollector

class ShouldShowNotificationCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Long> {
    /**
     * Exact equality with 900000 ms; larger values emit false too.
     */
    override suspend fun emit(value: Long) {
        // Notify exactly when the value reaches 15 minutes
        collector.emit(value == 15 * 60 * 1000L)
    }
}
