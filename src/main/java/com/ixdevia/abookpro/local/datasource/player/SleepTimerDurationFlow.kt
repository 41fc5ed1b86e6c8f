package com.ixdevia.abookpro.local.datasource.player

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow intermediate that emits sleep timer duration values
 *
 * @param upstream the preference data flow
 */
class SleepTimerDurationFlow (
    private val upstream: Flow<Preferences>
) : Flow<Long> {

    /**
     * Collects values from the flow
     *
     * @param collector Implements FlowCollector, a consumer of values from a flow.
     */
    override suspend fun collect(collector: FlowCollector<Long>) {
        // Emits the stored duration on every preference change, including unrelated keys, so
        // downstream may receive repeated values.
        upstream.collect(SleepTimerDurationFlowCollector(collector))
    }

}
