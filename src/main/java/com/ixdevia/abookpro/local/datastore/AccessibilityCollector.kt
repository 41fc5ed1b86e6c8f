/*
 * Turns each preferences snapshot into the accessibility flag and passes it straight to the
 * wrapped Boolean collector, so there is one value per snapshot.
 */
package com.ixdevia.abookpro.local.datastore

import accessibility.AccessibilityKeys
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class AccessibilityCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing entry counts as true
        collector.emit(value[AccessibilityKeys.Keys.accessibilityKey] ?: true)
    }
}
