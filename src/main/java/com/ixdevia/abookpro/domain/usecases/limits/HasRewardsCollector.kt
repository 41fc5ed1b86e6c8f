/*
 * Forwards each Int to a Boolean collector as true only when positive, so zero gives false.
 */
package com.ixdevia.abookpro.domain.usecases.limits

import kotlinx.coroutines.flow.FlowCollector

class HasRewardsCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        collector.emit(value > 0)
    }
}
