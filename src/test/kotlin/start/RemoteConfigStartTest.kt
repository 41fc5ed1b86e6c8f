package start

import android.app.Activity
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.testing.FakeReviewManager
import com.google.android.play.core.tasks.Task
import com.google.android.gms.common.ConnectionResult
import com.ixdevia.abookpro.App
import com.ixdevia.abookpro.android.remoteconfig.RemoteConfigMangerImpl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.LooperMode
import start.StartRun.Companion.waitFor

/**
 * The remote config the program refreshes on each resume and the in-app update and review it
 * switches, from the program's start. No Firebase server answers here: the fetch fails and the bundled defaults apply. Play's
 * update and review services are Play Core's own fakes ([PlayUpdateStandIn], [PlayReviewStandIn]); Play services are
 * installed ([PlayServicesInstalled]).
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = [PlayUpdateStandIn::class, PlayReviewStandIn::class, PlayServicesInstalled::class])
class RemoteConfigStartTest {

    private val app get() = ApplicationProvider.getApplicationContext<App>()
    private val component get() = app.generatedComponent() as AppComponent

    @Test
    fun remoteConfigRefreshedOnResumeReachesTheLimits() {
        val limits = component.limitRepositoryProvider.get()
        runBlocking { limits.clearListenedTime(); limits.clearViewedAdCount() }
        StartRun.startProgram("")
        // The refresh App starts on the activity's resume has ended and published the config
        val remoteConfig = component.remoteConfigProvider.get() as RemoteConfigMangerImpl
        waitFor(rounds = FETCH_ROUNDS) { remoteConfig.fetchState.value != null }
        // remote_config_defaults: free_limit 60 minutes, viewed_count 3 rewarded ads a day
        assertEquals(60 * 60_000L, runBlocking { limits.observeFreeTime().first() })
        assertEquals(3, runBlocking { limits.observeUsedTime().first() })
    }

    @Test
    fun anAvailableUpdateStartsTheFlowTheConfigChooses() {
        PlayUpdateStandIn.manager = FakeAppUpdateManager(app).apply { setUpdateAvailable(2) }
        StartRun.startProgram("")
        // the config's switch (force_update_app) is on once the first start's refresh has set it up
        val remoteConfig = component.remoteConfigProvider.get()
        waitFor(rounds = FETCH_ROUNDS) { remoteConfig.forceUpdateApp() }
        // the next start checks for an update: Play has one, and is_flexible picks the flexible flow
        StartRun.startProgram("")
        waitFor(rounds = 60) { PlayUpdateStandIn.manager.isConfirmationDialogVisible }
        assertFalse(PlayUpdateStandIn.manager.isImmediateFlowVisible)
        // accepted and downloaded, the flexible update is installed
        PlayUpdateStandIn.manager.apply { userAcceptsUpdate(); downloadStarts(); downloadCompletes() }
        waitFor(rounds = 60) { PlayUpdateStandIn.manager.isInstallSplashScreenVisible }
    }

    @Test
    fun theBookPageAsksForAReview() {
        StartRun.startProgram("")
        // the config's review switch (enable_review) is on once the first start's refresh has set it up
        val remoteConfig = component.remoteConfigProvider.get()
        waitFor(rounds = FETCH_ROUNDS) { remoteConfig.isFreeLimitEnabled() }
        PlayReviewStandIn.launches = 0
        // a book page opened from a link asks Play for a review
        StartRun.startProgram("https://service.example/book?id=101")
        waitFor(rounds = 60) { PlayReviewStandIn.launches > 0 }
    }

    companion object {
        /** The config's fetch runs on Firebase's threads and ends when the host finds no Firebase server: wait long. */
        const val FETCH_ROUNDS = 100

        @JvmField
        @ClassRule
        val server = StandInServerRule()
    }
}

/** Play's update service behind Play Core's factory: the library's own fake, as the test sets it up. */
@Implements(className = "com.google.android.play.core.appupdate.AppUpdateManagerFactory", isInAndroidSdk = false)
class PlayUpdateStandIn {
    companion object {
        lateinit var manager: FakeAppUpdateManager

        @JvmStatic
        @Implementation
        fun create(context: Context): AppUpdateManager {
            if (!::manager.isInitialized) manager = FakeAppUpdateManager(context)
            return manager
        }
    }
}

/** Play's review service behind Play Core's factory: the library's own fake; the test counts the review flows launched. */
@Implements(className = "com.google.android.play.core.review.ReviewManagerFactory", isInAndroidSdk = false)
class PlayReviewStandIn {
    companion object {
        @Volatile
        var launches = 0

        @JvmStatic
        @Implementation
        fun create(context: Context): ReviewManager {
            val play = FakeReviewManager(context)
            return object : ReviewManager by play {
                override fun launchReviewFlow(activity: Activity, info: ReviewInfo): Task<Void> {
                    launches++
                    return play.launchReviewFlow(activity, info)
                }
            }
        }
    }
}

/** The device has Google Play services, as GoogleApiAvailability reports it. */
@Implements(className = "com.google.android.gms.common.GoogleApiAvailability", isInAndroidSdk = false)
class PlayServicesInstalled {
    @Implementation
    fun isGooglePlayServicesAvailable(context: Context): Int = ConnectionResult.SUCCESS
}
