/*
 * Builds and returns a new Preferences with the notifications flag set, leaving the input snapshot
 * unchanged, because Preferences itself cannot be written.
 */
package com.ixdevia.abookpro.local.datastore

import androidx.datastore.preferences.core.Preferences
import app.settings.preferences.PreferencesSource

suspend inline fun setIsNotificationsTransform(isNotifications: Boolean, prefs: Preferences): Preferences {
    val preferences = prefs.toMutablePreferences()
    preferences[PreferencesSource.Keys.isNotificationsKey] = isNotifications
    return preferences
}
