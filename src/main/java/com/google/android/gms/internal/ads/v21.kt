package com.google.android.gms.internal.ads

import app.settings.preferences.PreferencesSource
import kotlinx.coroutines.flow.Flow

/**
 * The settings flags' local source (the shrinker filed it under this name): the preferences store
 * and its notifications, night-mode, portrait-orientation and accessibility flows.
 */
class v21(@JvmField val a: PreferencesSource) {
    @JvmField val b: Flow<Boolean> = a.getNotificationsFlow()
    @JvmField val c: Flow<Boolean> = a.getNightModeFlow()
    @JvmField val v: Flow<Boolean> = a.getPortraitFlow()
    @JvmField val w: Flow<Boolean> = a.getAccessibilityFlow()
}
