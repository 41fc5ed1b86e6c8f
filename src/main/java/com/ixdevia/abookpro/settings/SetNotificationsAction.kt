/*
 * Saves the notifications choice directly, without the mutex the switch listener passes.
 */
package com.ixdevia.abookpro.settings

internal suspend fun SettingsViewModel.setIsNotifications(isNotifications: Boolean) {
    setIsNotificationsUseCase.setNotifications(isNotifications)
}
