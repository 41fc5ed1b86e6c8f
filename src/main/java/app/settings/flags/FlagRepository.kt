package app.settings.flags

import app.settings.preferences.PreferencesSource
import com.google.android.gms.internal.ads.v21
import kotlinx.coroutines.flow.Flow

class FlagRepository(
    private val delegate: v21
) : FlagSource {

    /**
     * Each value is read from the delegate once, at construction. Later reassignment of the
     * delegate's fields is not seen here.
     */
    override val enabled: Flow<Boolean> = delegate.b as Flow<Boolean>
    override val active: Flow<Boolean> = delegate.c as Flow<Boolean>
    override val paused: Flow<Boolean> = delegate.v as Flow<Boolean>
    override val ready: Flow<Boolean> = delegate.w as Flow<Boolean>

    /**
     * Throws ClassCastException if delegate.a is not a PreferencesSource.
     */
    override suspend fun setEnabled(value: Boolean) {
        (delegate.a as PreferencesSource).setEnabled(value)
    }
    override suspend fun setActive(value: Boolean) {
        (delegate.a as PreferencesSource).setActive(value)
    }
    override suspend fun setPaused(value: Boolean) {
        (delegate.a as PreferencesSource).setPaused(value)
    }
}
