/*
 * Exposes a preferences flow as a Boolean flow; each collect wraps the downstream collector in
 * AccessibilityCollector and starts a fresh collection of the source.
 */
package com.ixdevia.abookpro.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AccessibilityFlow(
    private val source: Flow<Preferences>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(AccessibilityCollector(collector))
    }
}
