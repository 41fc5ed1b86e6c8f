/*
 * Sets the portrait-orientation flag in a MutablePreferences, overwriting any earlier value under
 * that key.
 */
package com.ixdevia.abookpro.local.datastore

import androidx.datastore.preferences.core.MutablePreferences
import app.settings.preferences.PreferencesSource

suspend inline fun setIsPortraitOrientationEdit(isPortrait: Boolean, preferences: MutablePreferences) {
    preferences[PreferencesSource.Keys.isPortraitOrientationKey] = isPortrait
}
