package com.google.android.gms.internal.ads

import app.settings.preferences.PreferencesSource
import kotlinx.coroutines.flow.Flow

/**
 * The settings flags' local source: the preferences store
 * and its notifications, night-mode, portrait-orientation and accessibility flows.
 */
class SettingsFlagsLocalSource(@JvmField val preferences: PreferencesSource) {
    @JvmField val notifications: Flow<Boolean> = preferences.getNotificationsFlow()
    @JvmField val nightMode: Flow<Boolean> = preferences.getNightModeFlow()
    @JvmField val portrait: Flow<Boolean> = preferences.getPortraitFlow()
    @JvmField val accessibility: Flow<Boolean> = preferences.getAccessibilityFlow()
}
