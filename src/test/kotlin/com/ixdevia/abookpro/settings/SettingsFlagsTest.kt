/*
 * Flips each of the three settings flags through its set use case and reads all three back through
 * flows built on one shared FlagSource, which rests on the app's DataStore under Robolectric. Each
 * flow is read with first() before and after the writes, so the test works from the values already
 * stored rather than from assumed defaults.
 */
package com.ixdevia.abookpro.settings

import androidx.appcompat.widget.GetIsNightModeUseCase
import app.settings.flags.FlagRepository
import app.settings.flags.FlagSource
import com.google.android.gms.internal.ads.el0
import com.google.android.gms.internal.ads.SettingsFlagsLocalSource
import com.ixdevia.abookpro.core.usecase.ConflatedEventBus
import com.ixdevia.abookpro.domain.usecases.settings.SetIsNightModeUseCase
import com.ixdevia.abookpro.domain.usecases.settings.SetIsNotificationsUseCase
import com.ixdevia.abookpro.domain.usecases.settings.SetIsPortraitOrientationUseCase
import com.ixdevia.abookpro.local.datastore.DatastoreImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The settings screen's switches: each set use case stores its flag in the app's DataStore and the
 * reader the settings view model takes sees it, as the app's component wires them (DatastoreImpl,
 * SettingsFlagsLocalSource, FlagRepository).
 */
@RunWith(RobolectricTestRunner::class)
class SettingsFlagsTest {
    /**
     * One FlagRepository is shared by every reader and writer in the test, so a value written by a
     * set use case is what the next first() on a read flow returns.
     */
    private val flags: FlagSource = FlagRepository(SettingsFlagsLocalSource(DatastoreImpl(RuntimeEnvironment.getApplication())))

    @Test
    fun eachSwitchIsStoredAndReadBack() = runBlocking {
        val nightMode = GetIsNightModeUseCase(flags, Dispatchers.IO).repository.isNightMode()
        val notifications = el0(flags, Dispatchers.IO).b()
        val portrait = ConflatedEventBus(flags, Dispatchers.IO).h<Boolean>()
        // The starting values are captured, not assumed, so the test holds whether the DataStore
        // starts empty or already holds flags; for example, before = (false, true, false) expects
        // (true, false, true) after the three writes.
        val before = Triple(nightMode.first(), notifications.first(), portrait.first())

        // Each write negates only its own starting value, so all three flags differ from before at
        // once.
        SetIsNightModeUseCase(flags, Dispatchers.IO).setNightMode(!before.first)
        SetIsNotificationsUseCase(flags, Dispatchers.IO).setNotifications(!before.second)
        SetIsPortraitOrientationUseCase(flags, Dispatchers.IO).setPortraitOrientation(!before.third)

        assertEquals(Triple(!before.first, !before.second, !before.third),
            Triple(nightMode.first(), notifications.first(), portrait.first()))

        // one switch changes only its own flag
        SetIsNotificationsUseCase(flags, Dispatchers.IO).setNotifications(before.second)
        // With before = (false, true, false) this expects (true, true, true): notifications is
        // back at false-negated-twice, the other two keep their written values.
        assertEquals(Triple(!before.first, before.second, !before.third),
            Triple(nightMode.first(), notifications.first(), portrait.first()))
    }
}
