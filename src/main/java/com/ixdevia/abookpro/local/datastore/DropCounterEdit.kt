/*
 * Writes 0 to the app-opening counter inside a DataStore edit, keeping the key present.
 */
package com.ixdevia.abookpro.local.datastore

import androidx.datastore.preferences.core.MutablePreferences
import app.datastore.AppPreferencesStore

internal suspend fun MutablePreferences.dropCounterEdit() {
    this[AppPreferencesStore.Keys.openingsAppKey] = 0
}
