package start

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import app.di.AppComponent
import app.di.BaseApplication
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.challenges.chosegenres.ChoseGenresDialog
import com.ixdevia.abookpro.local.datasource.onboarding.OnboardingDatastoreImpl
import com.ixdevia.abookpro.local.datastore.DatastoreImpl
import com.ixdevia.abookpro.main.dialogs.UserAgreementBottomSheetDialog
import com.ixdevia.abookpro.onboarding.release.OnboardingBottomSheet
import com.ixdevia.abookpro.onboarding.release.pages.OnboardingPagesFragment
import com.ixdevia.abookpro.onboarding.start.StartOnboardingDialog
import com.ixdevia.abookpro.onboarding.start.StartOnboardingViewModel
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
import start.StartRun.Companion.allFragments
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
    fun acceptedAgreementLeadsThroughTheTourToHome() {
        val activity = StartRun.startProgram("")
        fragment<UserAgreementBottomSheetDialog>(activity).requireView().findViewById<View>(R.id.btnAccept).performClick()
        StartRun.settle(3)
        assertFalse(runBlocking { DatastoreImpl(app).getUserAgreementFlow().first() })
        // the hints, page by page as their Next buttons lead, to the settings hint whose Close ends the tour; a tab's
        // hint has its circle and its pointer on that tab
        val hints = openHints(activity)
        val tabs = mapOf(R.id.firstOnboardingGenresFragment to R.id.graph_genres, R.id.books_fragment to R.id.graph_overview,
            R.id.firstOnboardingFavoritesFragment to R.id.graph_favorites, R.id.firstOnboardingSelectionsFragment to R.id.graph_compilations,
            R.id.settings_fragment to R.id.graph_settings)
        for (page in listOf(R.id.profile_fragment, R.id.firstOnboardingGenresFragment, R.id.books_fragment, R.id.search_fragment,
                R.id.firstOnboardingFavoritesFragment, R.id.firstOnboardingSelectionsFragment, R.id.settings_fragment)) {
            assertEquals(page, hints.navController.currentDestination!!.id)
            val hint = hints.childFragmentManager.primaryNavigationFragment!!.requireView()
            tabs[page]?.let { tab ->
                val item = activity.findViewById<View>(R.id.bottomBar).findViewById<View>(tab)
                val (x, y) = IntArray(2).also(item::getLocationOnScreen)
                val on = Rect(x, y, x + item.width, y + item.height)
                val circle = ViewModelProvider(activity as FragmentActivity)[StartOnboardingViewModel::class.java].centeredItem.value!!
                val pointer = hint.findViewById<View>(R.id.iv_icon).let { IntArray(2).also(it::getLocationOnScreen)[0] + it.width / 2 }
                assertTrue("$circle, pointer at $pointer, tab $on", on.contains(circle.x.toInt(), circle.y.toInt()) && pointer in on.left..on.right)
            }
            val button = if (page == R.id.settings_fragment) R.id.btnClose else R.id.btnNext
            tap(hint.findViewById(button))
        }
        assertTrue(shown<StartOnboardingDialog>(activity).isEmpty())
        assertEquals(R.id.booksOverviewFragment, StartRun.navController(activity).currentDestination!!.id)
        assertFalse(runBlocking { limitStore().shouldShowOnboarding().first() })
        activity.finish()
        val next = StartRun.startProgram("")
        assertTrue(shown<UserAgreementBottomSheetDialog>(next).isEmpty() && shown<StartOnboardingDialog>(next).isEmpty())
    }

    @Test
    fun skipAllEndsTheTourForGood() {
        runBlocking { DatastoreImpl(app).acceptUserAgreement() }
        val activity = StartRun.startProgram("")
        val hints = openHints(activity)
        tap(hints.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById(R.id.btnSkipAll))
        assertTrue(shown<StartOnboardingDialog>(activity).isEmpty())
        assertFalse(runBlocking { limitStore().shouldShowOnboarding().first() })
    }

    @Test
    fun whatsNewClosesByItsLastPageAndByClose() {
        tourDone()
        for (leave in listOf(R.id.btnNext, R.id.btnClose)) {
            AccountStartTest.clearStores(OnboardingDatastoreImpl(app))
            val activity = StartRun.startProgram("")
            val sheet = fragment<OnboardingBottomSheet>(activity)
            tap(sheet.requireView().findViewById(R.id.btnShow))
            val count = fragment<OnboardingPagesFragment>(activity).requireView().findViewById<ViewPager2>(R.id.onboardingPager).adapter!!.itemCount
            // Next runs through the pages and the last page's button closes the sheet; Close closes it on the first page
            repeat(if (leave == R.id.btnNext) count else 1) { tap(fragment<OnboardingPagesFragment>(activity).requireView().findViewById(leave)) }
            assertTrue(shown<OnboardingBottomSheet>(activity).isEmpty())
            assertEquals(count, runBlocking { OnboardingDatastoreImpl(app).showedPagesFlow.first() }.size)
            activity.finish()
        }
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

    /**
     * The tour's hints as a user who isn't signed in reaches them: Start opens the genre chooser, its back icon
     * closes it, and Start then leads to the first hint (the profile hint).
     */
    private fun openHints(activity: Activity): NavHostFragment {
        val tour = fragment<StartOnboardingDialog>(activity)
        tap(tour.requireView().findViewById(R.id.btnStart))
        val toolbar = fragment<ChoseGenresDialog>(activity).requireView().findViewById<Toolbar>(R.id.toolbar)
        tap((0 until toolbar.childCount).map(toolbar::getChildAt).first { it is ImageButton })
        assertTrue(shown<ChoseGenresDialog>(activity).isEmpty())
        tap(tour.requireView().findViewById(R.id.btnStart))
        return tour.childFragmentManager.findFragmentById(R.id.onboardingHostFragment) as NavHostFragment
    }

    /** Taps a dialog's button that the user sees on the screen (laid out inside it, not below its edge). */
    private fun tap(button: View) {
        val (x, y) = IntArray(2).also(button::getLocationOnScreen)
        val screen = app.resources.displayMetrics
        assertTrue("button not on the screen", button.isShown && button.height > 0 && x >= 0 && y >= 0 &&
            x + button.width <= screen.widthPixels && y + button.height <= screen.heightPixels)
        button.performClick()
        StartRun.settle(2)
    }

    private inline fun <reified T : androidx.fragment.app.DialogFragment> shown(activity: Activity) =
        allFragments(activity).filterIsInstance<T>().filter { it.dialog?.isShowing == true }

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
