/*
 * A cold Boolean flow over a Preferences flow: each collect call subscribes upstream and passes
 * every snapshot through TrialWasOpenMapCollector, which decides the emitted value.
 */
package com.ixdevia.abookpro.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TrialWasOpenMapFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(TrialWasOpenMapCollector(collector))
    }
}
