package app.limits

import android.os.Looper
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.ixdevia.abookpro.android.remoteconfig.RemoteConfigMangerImpl
import com.ixdevia.abookpro.local.datasource.limits.LimitDataStoreImpl
import com.ixdevia.abookpro.local.datasource.limits.LimitLocalSourceImpl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Free-listening limit and rewarded minutes, with the limits from R.xml.remote_config_defaults (60 min, +30 min per ad, 3 ads). */
@RunWith(RobolectricTestRunner::class)
class LimitsJobTest {
    private lateinit var repository: LimitsRepository
    private val minute = 60_000L

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(
                context,
                FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("test").setApiKey("test").build()
            )
        }
        val remoteConfig = RemoteConfigMangerImpl()
        remoteConfig.fetchConfig()
        // The fetch fails offline; its completion still publishes the config with the defaults.
        var waited = 0
        while (remoteConfig.fetchState.value == null && waited++ < 200) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        repository = LimitRepositoryImpl(LimitLocalSourceImpl(remoteConfig, LimitDataStoreImpl(context, remoteConfig)), remoteConfig)
        // The limits store is one per process: start each test from a reset day.
        runBlocking {
            repository.clearListenedTime()
            repository.clearViewedAdCount()
        }
    }

    @Test
    fun listeningCountsDownTheFreeTimeAndAViewedAdAddsMinutes() = runBlocking {
        assertEquals(60 * minute, repository.observeFreeTime().first())
        assertFalse(repository.observeLimitEnds().first())

        repository.incListenedTime(45 * minute)
        assertEquals(15 * minute, repository.observeFreeTime().first())
        // The "limit ends" notice is due with 15 minutes left.
        assertTrue(repository.observeLimitEnds().first())

        repository.incListenedTime(20 * minute)
        assertEquals(0L, repository.observeFreeTime().first())

        repository.incViewedAdCount()
        assertEquals(25 * minute, repository.observeFreeTime().first())
    }

    @Test
    fun rewardsRunOutAfterTheDailyAdCountAndTheResetClearsThem() = runBlocking {
        repeat(3) {
            assertTrue(repository.observeHasRewards().first())
            repository.incViewedAdCount()
        }
        assertFalse(repository.observeHasRewards().first())

        repository.clearViewedAdCount()
        repository.clearListenedTime()
        assertTrue(repository.observeHasRewards().first())
        assertEquals(60 * minute, repository.observeFreeTime().first())
    }
}
