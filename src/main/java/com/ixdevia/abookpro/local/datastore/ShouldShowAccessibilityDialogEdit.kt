/*
 * Writes false under the accessibility-dialog key in a MutablePreferences; the function takes no
 * argument for choosing the value.
 */
package com.ixdevia.abookpro.local.datastore

import androidx.datastore.preferences.core.MutablePreferences
import accessibility.AccessibilityKeys

suspend inline fun shouldShowAccessibilityDialogEdit(
    preferences: MutablePreferences,
) {
    preferences[AccessibilityKeys.Keys.shouldShowAccessibilityDialogKey] = false
}
