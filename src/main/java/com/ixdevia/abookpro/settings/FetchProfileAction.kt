/*
 * Runs the profile fetch use case; its result is not used here.
 */
package com.ixdevia.abookpro.settings

internal suspend fun SettingsViewModel.fetchProfile() {
    fetchProfileUseCase()
}
