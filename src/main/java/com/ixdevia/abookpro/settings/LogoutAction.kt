/*
 * Logs the user out through the view model's Google account manager.
 */
package com.ixdevia.abookpro.settings

internal suspend fun SettingsViewModel.logout() {
    googleAccountManager.logout()
}
