/*
 * Exercises the settings screen, the user agreement on first start and push-message handling, each
 * test starting the program under Robolectric with a paused main looper. Before each test,
 * freshInstall empties the preference stores. The test then clicks a view, settles the looper and
 * reads DatastoreImpl back, so the assertion sees what the click stored. Signing in, opening the
 * settings and finding fragments come from AccountStartTest's companion. One StandInServerRule
 * serves the whole class, started before the first test and stopped after the last.
 */
package start

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.local.datasource.onboarding.OnboardingDatastoreImpl
import com.ixdevia.abookpro.local.datastore.DatastoreImpl
import com.ixdevia.abookpro.main.dialogs.UserAgreementBottomSheetDialog
import com.ixdevia.abookpro.push.MessagingService
import com.ixdevia.abookpro.settings.SettingFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import start.AccountStartTest.Companion.confirm
import start.AccountStartTest.Companion.fragment
import start.AccountStartTest.Companion.openSettings
import start.AccountStartTest.Companion.signIn
import start.AccountStartTest.Companion.storedToken

/**
 * The settings screen, the user agreement on first start and push messages from the program's start against the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class SettingsStartTest {

    /**
     * The tests build DatastoreImpl over this context to read back what the screens wrote.
     */
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    /** A fresh install: the app's preference stores are empty (Robolectric keeps a sandbox's statics between tests). */
    @Before
    fun freshInstall() {
        AccountStartTest.freshStart()
        AccountStartTest.clearStores(DatastoreImpl(app), OnboardingDatastoreImpl(app))
    }

    @Test
    fun notificationsSwitchIsStored() {
        val activity = StartRun.startProgram("")
        openSettings(activity)
        val switch = fragment<SettingFragment>(activity).requireView().findViewById<CompoundButton>(R.id.swtNotifications)
        // With empty stores, notifications start switched on.
        assertTrue(switch.isChecked)
        switch.performClick()
        // settle(3) advances the looper's clock 3 x 200 ms, sleeps 3 x 100 ms for other threads,
        // then idles once more, so the switch's store write lands before it is read.
        StartRun.settle(3)
        assertFalse(runBlocking { DatastoreImpl(app).getNotificationsFlow().first() })
        assertFalse(switch.isChecked)
    }

    @Test
    fun orientationSwitchTurnsTheScreen() {
        val activity = StartRun.startProgram("")
        openSettings(activity)
        // Portrait is the starting orientation with empty stores; the switch flips both the stored
        // flag and the requested orientation.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.requestedOrientation)
        fragment<SettingFragment>(activity).requireView().findViewById<CompoundButton>(R.id.swtOrientation).performClick()
        StartRun.settle(3)
        assertFalse(runBlocking { DatastoreImpl(app).getPortraitFlow().first() })
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.requestedOrientation)
    }

    @Test
    fun logoutFromTheSettings() {
        val activity = StartRun.startProgram("")
        signIn(activity)
        openSettings(activity)
        val exit = fragment<SettingFragment>(activity).requireView().findViewById<View>(R.id.btnExit)
        assertTrue(exit.isShown)
        exit.performClick()
        // settle(2) lets the click's result reach the screen before confirm acts on it.
        StartRun.settle(2)
        confirm(activity)
        assertNull(storedToken())
        // Once the token is gone, the exit button is hidden again.
        assertFalse(exit.isShown)
    }

    @Test
    fun userAgreementShowsOnFirstStart() {
        val activity = StartRun.startProgram("")
        // fragment polls up to 20 s, since the agreement sheet can come after the first settle.
        val agreement = fragment<UserAgreementBottomSheetDialog>(activity).requireView()
        assertTrue(agreement.findViewById<View>(R.id.btnAccept).isShown)
    }

    @Test
    fun pushMessageWithNotificationsOnIsHandled() {
        // The service is built alone; no activity is started for this test.
        val service = Robolectric.buildService(MessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("google.message_id", "m1")
            putString("gcm.notification.title", "New books")
        }))
        StartRun.settle(2)
        assertTrue(runBlocking { DatastoreImpl(app).getNotificationsFlow().first() })
        // the app shows nothing for a message itself
        assertTrue(shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).allNotifications.isEmpty())
    }

    companion object {
        @JvmField
        @ClassRule
        val server = StandInServerRule()
    }
}
