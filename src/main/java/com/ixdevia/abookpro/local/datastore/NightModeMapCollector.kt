/*
 * Turns each emitted Preferences snapshot into the night-mode Boolean and forwards it downstream,
 * so each snapshot yields exactly one value.
 */
package com.ixdevia.abookpro.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import app.settings.preferences.PreferencesSource

class NightModeMapCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key counts as false.
        val isNightMode = value[PreferencesSource.Keys.isNightModeKey] ?: false
        collector.emit(isNightMode)
    }
}
