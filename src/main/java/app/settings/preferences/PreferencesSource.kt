package app.settings.preferences

import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.Flow

/**
 * The app settings kept in the preferences store: notifications, night mode and portrait
 * orientation, plus the first/second launch flags.
 */
interface PreferencesSource {
    fun getNotificationsFlow(): Flow<Boolean>
    suspend fun setIsNotifications(shown: Boolean)
    fun getNightModeFlow(): Flow<Boolean>
    suspend fun setIsNightMode(nightMode: Boolean)
    fun getPortraitFlow(): Flow<Boolean>
    suspend fun setIsPortraitOrientation(isPortrait: Boolean)
    fun getAccessibilityFlow(): Flow<Boolean>

    // The settings repository writes the three flags under these names, in the same order.
    suspend fun setEnabled(value: Boolean) = setIsNotifications(value)
    suspend fun setActive(value: Boolean) = setIsNightMode(value)
    suspend fun setPaused(value: Boolean) = setIsPortraitOrientation(value)

    /**
     * These names are the stored preference keys. Renaming one reads a different entry and loses
     * saved values.
     */
    object Keys {
        val isNotificationsKey = booleanPreferencesKey("KEY_IS_NOTIFICATIONS")
        val isNightModeKey = booleanPreferencesKey("KEY_IS_NIGHT_MODE")
        val isPortraitOrientationKey = booleanPreferencesKey("KEY_IS_PORTRAIT_ORIENTATION")
        val firstFlagKey = booleanPreferencesKey("KEY_FIRST_FLAG")
        val secondFlagKey = booleanPreferencesKey("KEY_SECOND_FLAG")
    }
}
