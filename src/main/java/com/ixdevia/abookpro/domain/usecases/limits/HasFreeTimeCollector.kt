/*
 * Forwards each Long to a Boolean collector as true only when positive, so zero gives false.
 */
package com.ixdevia.abookpro.domain.usecases.limits

import kotlinx.coroutines.flow.FlowCollector

class HasFreeTimeCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        collector.emit(value > 0)
    }
}
