/*
 * Emits true only when a source value equals exactly 900,000 (15 × 60 × 1000), so a value that
 * skips from below it to above it never gives true.
 */
package com.ixdevia.abookpro.domain.usecases.limits

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShouldShowNotificationFlow(private val sourceFlow: Flow<Long>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        sourceFlow.collect(ShouldShowNotificationCollector(collector))
    }
}
