/*
 * Turns an Int flow into a Boolean flow by wrapping each downstream collector, so every collect
 * starts the source again.
 */
package com.ixdevia.abookpro.domain.usecases.limits

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HasRewardsFlow(private val sourceFlow: Flow<Int>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        sourceFlow.collect(HasRewardsCollector(collector))
    }
}
