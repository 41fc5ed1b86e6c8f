/*
 * Marks the trial as opened by always writing true, whatever was stored before.
 */
package com.ixdevia.abookpro.local.datastore

import androidx.datastore.preferences.core.MutablePreferences
import app.datastore.AppPreferencesStore

suspend inline fun setTrialWasOpenEdit(preferences: MutablePreferences) {
    preferences[AppPreferencesStore.Keys.trialWasOpenKey] = true
}
