/*
 * Exercises the DataStore-backed stores: onboarding pages, the sleep-timer flows over a
 * preferences file in a temporary folder, settings with the auth token and the app-opening
 * counter, and the listened-time limit with ad rewards. The stores built from the application
 * context keep their data across earlier uses in the same process. So the tests read the starting
 * value first and assert against it instead of assuming an empty store.
 */
package com.ixdevia.abookpro.local

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import com.ixdevia.abookpro.local.datasource.limits.LimitDataStoreImpl
import com.ixdevia.abookpro.local.datasource.onboarding.OnboardingDatastoreImpl
import com.ixdevia.abookpro.local.datastore.DatastoreImpl
import com.ixdevia.abookpro.local.datasource.player.PlayerPrefs
import com.ixdevia.abookpro.local.datasource.player.RemainingTimeFlow
import com.ixdevia.abookpro.local.datasource.player.SleepTimerDurationFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LocalStoresTest {
    /**
     * A fresh folder for each test, so the sleep-timer file starts empty.
     */
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun onboardingKeepsEachShowedPageOnce() = runBlocking {
        val store = OnboardingDatastoreImpl(RuntimeEnvironment.getApplication())
        // the pages an earlier start in this process showed stay stored
        val before = store.showedPagesFlow.first()
        store.onOnboardingPageShowed("intro")
        // Recording "intro" twice leaves it in the set once.
        store.onOnboardingPageShowed("intro")
        store.onOnboardingPageShowed("limits")
        assertEquals(before + setOf("intro", "limits"), store.showedPagesFlow.first())
    }

    @Test
    fun sleepTimerReadsDurationAndTimeLeftFromTheStoredStart() = runBlocking {
        val store = PreferenceDataStoreFactory.create { File(folder.root, "player.preferences_pb") }
        // With no keys stored, both flows give 0.
        assertEquals(0L, RemainingTimeFlow(store.data).first())
        assertEquals(0L, SleepTimerDurationFlow(store.data).first())

        store.edit {
            // The timer started 120 000 ms ago for 300 000 ms, so 180 000 should be left. The
            // range below allows up to 10 s to pass between writing and reading.
            it[PlayerPrefs.PlayerPrefsKeys.sleepTimerInitKey] = System.currentTimeMillis() - 120_000
            it[PlayerPrefs.PlayerPrefsKeys.sleepTimerDurationKey] = 300_000
        }
        assertEquals(300_000L, SleepTimerDurationFlow(store.data).first())
        val left = RemainingTimeFlow(store.data).first()
        assertTrue("left=$left", left in 170_000..180_000)
    }

    @Test
    fun settingsAndAuthTokenAreKeptAndOpeningsCounted() = runBlocking {
        val store = DatastoreImpl(RuntimeEnvironment.getApplication())
        store.setIsNightMode(true)
        store.setIsNotifications(false)
        assertTrue(store.getNightModeFlow().first())
        assertFalse(store.getNotificationsFlow().first())

        store.saveAuthToken("token")
        assertEquals("token", store.authTokenFlow().first())
        store.clearAuthToken()
        assertNull(store.authTokenFlow().first())

        // the program's starts earlier in this JVM (StartTest) may have counted openings: run the count to its restart
        var shown = store.openingsAppFlow.first()
        // Increments at most three times until the flow reads true, wherever the counter stood
        // before.
        repeat(3) { if (!shown) { store.incOpeningAppCounter(); shown = store.openingsAppFlow.first() } }
        assertTrue(shown)
        // After a true read, two more openings keep the flow false and the next one brings it back
        // to true.
        repeat(2) { store.incOpeningAppCounter() }
        assertFalse(store.openingsAppFlow.first())
        store.incOpeningAppCounter()
        assertTrue(store.openingsAppFlow.first())
        // the third opening showed the dialog and started the count again
        assertFalse(store.openingsAppFlow.first())
    }

    @Test
    fun aViewedAdTakesItsRewardOffTheListenedTime() = runBlocking {
        // The reward reaches the store as the config's getCacheExpiry value.
        val limits = LimitDataStoreImpl(RuntimeEnvironment.getApplication(), DefaultsRemoteConfig(rewardMillis = 300_000))
        // the program's starts earlier in this JVM may have counted listening and ads in the same store; the last
        // one's player counts no more
        start.StartRun.endRunningStart()
        // Listened time is cleared first, so the 600 000 below is the only listening counted. The
        // viewed count is only read, and the later assert is relative to it.
        limits.clearListenedTime()
        val viewed = limits.getViewedCount().first()
        limits.incListenedTime(600_000)
        limits.incViewedAd()
        // 600 000 listened minus the 300 000 reward of one viewed ad leaves 300 000.
        assertEquals(300_000L, limits.getListenedMillis().first())
        assertEquals(viewed + 1, limits.getViewedCount().first())
        limits.clearListenedTime()
        assertEquals(0L, limits.getListenedMillis().first())
    }
}
