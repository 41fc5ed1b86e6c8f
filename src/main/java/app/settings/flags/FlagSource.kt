package app.settings.flags

import kotlinx.coroutines.flow.Flow

/** The settings flags (notifications, night mode, portrait orientation) the settings screen reads and sets. */
interface FlagSource {
    val enabled: Flow<Boolean>
    val active: Flow<Boolean>
    val paused: Flow<Boolean>
    val ready: Flow<Boolean>

    suspend fun setEnabled(value: Boolean)
    suspend fun setActive(value: Boolean)
    suspend fun setPaused(value: Boolean)

    // The settings use cases call the flags by what they hold.
    suspend fun setNotifications(enable: Boolean) = setEnabled(enable)
    suspend fun setNightMode(isNightMode: Boolean) = setActive(isNightMode)
    suspend fun setPortraitOrientation(enable: Boolean) = setPaused(enable)
    fun isNightMode(): Flow<Boolean> = active
}
