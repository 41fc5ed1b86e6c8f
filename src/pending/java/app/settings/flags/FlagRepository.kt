package app.settings.flags

import app.settings.preferences.PreferencesSource
import com.google.android.gms.internal.ads.v21
import kotlinx.coroutines.flow.b_2

class FlagRepository(
    private val delegate: v21
) : FlagSource {

    /**
     * Each value is read from the delegate once, at construction. Later reassignment of the
     * delegate's fields is not seen here.
     */
    override val enabled: b_2<Boolean> = delegate.b as b_2<Boolean>
    override val active: b_2<Boolean> = delegate.c as b_2<Boolean>
    override val paused: b_2<Boolean> = delegate.v as b_2<Boolean>
    override val ready: b_2<Boolean> = delegate.w as b_2<Boolean>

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
