package start

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di.BaseApplication
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.local.datasource.onboarding.OnboardingDatastoreImpl
import com.ixdevia.abookpro.local.datastore.DatastoreImpl
import com.ixdevia.abookpro.main.dialogs.UserAgreementBottomSheetDialog
import com.ixdevia.abookpro.onboarding.release.OnboardingBottomSheet
import com.ixdevia.abookpro.onboarding.start.StartOnboardingDialog
import com.ixdevia.abookpro.subscriptions.dialogs.trial.TrialBottomSheetDialog
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import start.AccountStartTest.Companion.allFragments
import start.AccountStartTest.Companion.fragment

/**
 * The start-up dialogs from the program's start against the stand-in server: the user agreement, the first-run
 * onboarding tour, the "what's new" sheet and the server's free trial.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class OnboardingStartTest {

    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    /** The stores are left empty for the classes that start the program after this one (same JVM). */
    @After
    fun clearStores() = freshInstall()

    /** A fresh install: the app's preference stores are empty (Robolectric keeps a sandbox's statics between tests). */
    @Before
    fun freshInstall() {
        AccountStartTest.freshStart()
        AccountStartTest.clearStores(DatastoreImpl(app), OnboardingDatastoreImpl(app), limitStore())
    }

    @Test
    fun acceptedAgreementLeadsToTheOnboardingTour() {
        val activity = StartRun.startProgram("")
        fragment<UserAgreementBottomSheetDialog>(activity).requireView().findViewById<View>(R.id.btnAccept).performClick()
        StartRun.settle(3)
        assertFalse(runBlocking { DatastoreImpl(app).getUserAgreementFlow().first() })
        val tour = fragment<StartOnboardingDialog>(activity)
        assertTrue(tour.requireView().findViewById<View>(R.id.btnStart).isShown)
        // the hints over the bottom bar, page by page to the settings hint that closes the tour
        val hints = openHints(activity)
        for (page in listOf(R.id.firstOnboardingGenresFragment, R.id.books_fragment, R.id.search_fragment,
                R.id.firstOnboardingSelectionsFragment, R.id.settings_fragment)) {
            hints.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(R.id.btnNext).performClick()
            StartRun.settle(2)
            assertEquals(page, hints.navController.currentDestination!!.id)
        }
        hints.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(R.id.btnClose).performClick()
        StartRun.settle(3)
        assertTrue(shown<StartOnboardingDialog>(activity).isEmpty())
        assertFalse(runBlocking { limitStore().shouldShowOnboarding().first() })
        activity.finish()
        assertTrue(shown<StartOnboardingDialog>(StartRun.startProgram("")).isEmpty())
    }

    @Test
    fun whatsNewSheetShowsItsPagesAndCloses() {
        tourDone()
        val activity = StartRun.startProgram("")
        val sheet = fragment<OnboardingBottomSheet>(activity)
        sheet.requireView().findViewById<View>(R.id.btnShow).performClick()
        StartRun.settle(2)
        var pages = 0
        while (shown<OnboardingBottomSheet>(activity).isNotEmpty() && pages < 20) {
            sheet.requireView().findViewById<View>(R.id.btnNext).performClick()
            StartRun.settle(2)
            pages++
        }
        assertTrue(shown<OnboardingBottomSheet>(activity).isEmpty())
        // every page it showed is kept as seen
        assertEquals(pages, runBlocking { OnboardingDatastoreImpl(app).showedPagesFlow.first() }.size)
    }

    @Test
    fun trialStartsThroughTheServerAndItsEndIsShown() {
        tourDone()
        // the first start shows what's new (closed, its pages seen); the next one starts the trial
        val news = StartRun.startProgram("")
        fragment<OnboardingBottomSheet>(news).requireView().findViewById<View>(R.id.btnClose).performClick()
        StartRun.settle(2)
        news.finish()
        val first = StartRun.startProgram("")
        assertEquals(true, deviceTrial("GET")["is-trial"])
        assertTitle(first, R.string.trial_start_title)
        first.finish()
        // the server ends the trial (cancelled): the next start says so
        assertEquals(false, deviceTrial("DELETE")["is-trial"])
        val next = StartRun.startProgram("")
        assertTitle(next, R.string.trial_end_title)
    }

    private fun assertTitle(activity: Activity, title: Int) {
        val dialog = fragment<TrialBottomSheetDialog>(activity)
        assertEquals(activity.getString(title), dialog.requireView().findViewById<TextView>(R.id.title).text.toString())
    }

    /** The user agreement accepted and the onboarding tour finished on an earlier start. */
    private fun tourDone() = runBlocking {
        DatastoreImpl(app).acceptUserAgreement()
        limitStore().setOnboardingShown()
    }

    private fun limitStore() = ((app as BaseApplication).generatedComponent() as AppComponent).limitDataStoreProvider.get()

    /** The tour's hints over the bottom bar, from the first (the profile hint; nothing in the tour leads there yet). */
    private fun openHints(activity: Activity): NavHostFragment {
        val tour = fragment<StartOnboardingDialog>(activity)
        val hints = tour.childFragmentManager.findFragmentById(R.id.onboardingHostFragment) as NavHostFragment
        hints.navController.navigate(R.id.profile_fragment)
        StartRun.settle(2)
        return hints
    }

    private inline fun <reified T : androidx.fragment.app.DialogFragment> shown(activity: Activity) =
        allFragments((activity as FragmentActivity).supportFragmentManager).filterIsInstance<T>().filter { it.dialog?.isShowing == true }

    /** The trial endpoint as the started device calls it (its ANDROID_ID), as a JSON map. */
    private fun deviceTrial(method: String): Map<String, Any?> {
        val path = if (method == "GET") "check-trial/is-trial" else "check-trial/canceled-trial"
        val connection = URL(server.server.baseUrl().trimEnd('/') + "/" + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.setRequestProperty("device-id", "start-device")
        val json = org.json.JSONObject(connection.inputStream.bufferedReader().readText())
        return json.keys().asSequence().associateWith { json.opt(it) }
    }

    companion object {
        @JvmField
        @ClassRule
        val server = StandInServerRule()
    }
}
