/*
 * Adapts a collector of Boolean into a collector of Preferences: each Preferences snapshot passed
 * to emit is reduced to the trial-was-open flag and handed downstream.
 */
package com.ixdevia.abookpro.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import app.datastore.AppPreferencesStore

class TrialWasOpenMapCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key maps to false, as in DatastoreImpl.trialWasOpenFlow.
        collector.emit(value[AppPreferencesStore.Keys.trialWasOpenKey] ?: false)
    }
}
