/*
 * Stores the given trial flag in a MutablePreferences, overwriting any earlier value under that
 * key.
 */
package com.ixdevia.abookpro.local.datastore

import androidx.datastore.preferences.core.MutablePreferences
import app.datastore.AppPreferencesStore

suspend inline fun saveTrialEdit(isTrial: Boolean, preferences: MutablePreferences) {
    preferences[AppPreferencesStore.Keys.isTrialKey] = isTrial
}
