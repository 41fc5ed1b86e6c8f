/*
 * Exposes four boolean settings as Flows read straight from the local source, and writes three of
 * them through its preferences object. It holds no state of its own.
 */
package app.settings.flags

import com.google.android.gms.internal.ads.SettingsFlagsLocalSource
import kotlinx.coroutines.flow.Flow

class FlagRepository(
    private val delegate: SettingsFlagsLocalSource
) : FlagSource {

    override val enabled: Flow<Boolean> = delegate.notifications
    override val active: Flow<Boolean> = delegate.nightMode
    override val paused: Flow<Boolean> = delegate.portrait
    /**
     * ready has no setter here, so nothing in this class can change it.
     */
    override val ready: Flow<Boolean> = delegate.accessibility

    override suspend fun setEnabled(value: Boolean) {
        delegate.preferences.setEnabled(value)
    }
    override suspend fun setActive(value: Boolean) {
        delegate.preferences.setActive(value)
    }
    override suspend fun setPaused(value: Boolean) {
        delegate.preferences.setPaused(value)
    }
}
