/*
 * Forwards the last opened dialog value from each preferences snapshot without changing it.
 */
package com.ixdevia.abookpro.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import app.datastore.AppPreferencesStore

class LastDialogCollector(val collector: FlowCollector<String?>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // This is null when the key was never stored, and it is passed on as null with no default.
        val ls = value[AppPreferencesStore.Keys.lastOpenedDialogKey]
        collector.emit(ls)
    }

}
