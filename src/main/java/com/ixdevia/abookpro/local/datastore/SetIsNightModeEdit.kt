/*
 * Sets the night-mode flag in a MutablePreferences under the same key that NightModeMapCollector
 * reads back, with false as its default.
 */
package com.ixdevia.abookpro.local.datastore

import androidx.datastore.preferences.core.MutablePreferences
import app.settings.preferences.PreferencesSource

suspend inline fun setIsNightModeEdit(isNightMode: Boolean, preferences: MutablePreferences) {
    preferences[PreferencesSource.Keys.isNightModeKey] = isNightMode
}
