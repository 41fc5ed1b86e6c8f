package com.ixdevia.abookpro.local.datasource.player

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * An intermediate flow that takes in upstream values from a DataStore and emits
 *  the remaining time left in the Player for the sleep timer.
 *
 * @param upstream the preference data flow
 */
class RemainingTimeFlow(
    private val upstream: Flow<Preferences>
) : Flow<Long> {

    /**
     * Collects values from the flow.
     *
     * @param collector Implements FlowCollector, a consumer of values from a flow.
     */
    override suspend fun collect(collector: FlowCollector<Long>) {
        // Each preference emission maps to one remaining-time value, so the value refreshes only
        // when preferences change, not as time passes.
        upstream.collect(RemainingTimeFlowCollector(collector))
    }
}
