/*
 * Records the given last-opened-dialog string in a MutablePreferences, and a later call replaces
 * the earlier value.
 */
package com.ixdevia.abookpro.local.datastore

import androidx.datastore.preferences.core.MutablePreferences
import app.datastore.AppPreferencesStore

suspend inline fun setLastOpenedDialogEdit(lastOpenedDialog: String, preferences: MutablePreferences) {
    preferences[AppPreferencesStore.Keys.lastOpenedDialogKey] = lastOpenedDialog
}
