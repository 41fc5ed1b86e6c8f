package accessibility

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.Flow

/**
 * The accessibility settings in the app's preferences: whether the accessibility mode is on and
 * whether its dialog should still be shown.
 */
interface AccessibilityKeys {
    fun getAccessibilityDialogFlow(): Flow<Boolean>

    fun getAccessibilityFlow(): Flow<Boolean>

    object Keys {
        val accessibilityKey: Preferences.Key<Boolean> = booleanPreferencesKey("KEY_ACCESSIBILITY")
        val shouldShowAccessibilityDialogKey: Preferences.Key<Boolean> =
            booleanPreferencesKey("KEY_SHOULD_SHOW_ACCESSIBILITY_DIALOG")
    }
}
