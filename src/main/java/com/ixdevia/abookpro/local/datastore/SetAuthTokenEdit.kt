/*
 * Writes the auth token string into a MutablePreferences, replacing any token already stored
 * there.
 */
package com.ixdevia.abookpro.local.datastore

import androidx.datastore.preferences.core.MutablePreferences
import com.ixdevia.abookpro.local.datasource.profile.ProfileKeys

suspend inline fun setAuthTokenEdit(token: String, preferences: MutablePreferences) {
    preferences[ProfileKeys.authTokenKey] = token
}
