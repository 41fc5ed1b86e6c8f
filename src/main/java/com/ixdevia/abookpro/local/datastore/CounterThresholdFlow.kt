package com.ixdevia.abookpro.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each collect wraps the downstream collector in a CounterThresholdCollector, so collecting this
 * flow can also drop the stored counter through impl.
 */
class CounterThresholdFlow(val source: Flow<Preferences>, val impl: DatastoreImpl) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(CounterThresholdCollector(collector, impl))
    }
}
