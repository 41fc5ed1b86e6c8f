/*
 * A cold Boolean flow: each collect call runs the upstream Preferences flow and maps every
 * snapshot to the night-mode flag through NightModeMapCollector.
 */
package com.ixdevia.abookpro.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NightModeMapFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(NightModeMapCollector(collector))
    }
}
