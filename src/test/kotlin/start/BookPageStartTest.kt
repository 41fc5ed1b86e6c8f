package start

import start.StartRun.Companion.allFragments
import start.StartRun.Companion.fragment
import start.StartRun.Companion.waitFor
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import com.ixdevia.abookpro.App
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.bookinfo.portrait.BookPlayerPortraitFragment
import com.ixdevia.abookpro.bookinfo.portrait.views.BookInfoFragment
import com.ixdevia.abookpro.rewards.limits.limitspend.LimitSpendBottomSheetDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog

/**
 * The book page from the program's start against the stand-in server:
 * the book link opens the page, and the user works it as on a device.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class BookPageStartTest {

    private val component get() = ApplicationProvider.getApplicationContext<App>().generatedComponent() as AppComponent

    @Test
    fun openingABookShowsItsDetailsAndRecordsItAsViewed() {
        val token = signIn("viewer")
        val activity = StartRun.startProgram(BOOK_101)
        val info = fragment<BookInfoFragment>(activity).requireView()
        waitFor { "The Time Machine" in StartRun.viewTree(info) }
        val page = StartRun.viewTree(info)
        // title, author, reader and the recommended books (the four sharing a genre; the first on screen)
        listOf("H. G. Wells", "Anna Reed", "The War of the Worlds").forEach { assertTrue(page, it in page) }
        assertEquals(4, info.findViewById<RecyclerView>(R.id.similarBooksList).adapter!!.itemCount)
        // its rating (the stars in the bar's half steps, the value, the count: the catalogue's 120 and one review)
        // and the similar books' heading
        assertEquals(4.6f, info.findViewById<RatingBar>(R.id.rbRating).rating, 0.5f)
        listOf("\"4.6\"", "\"121 reviews\"", "\"Similar books\"").forEach { assertTrue(page, it in page) }
        assertEquals(listOf(101L), server.server.viewed(token))
    }

    @Test
    fun genreReaderAndSeriesLinesOpenTheirBooks() {
        // the genre names come from the genres the app has stored (the Genres tab stores them)
        Ui.tapTab(StartRun.startProgram(""), R.id.graph_genres)
        val activity = StartRun.startProgram(BOOK_101)
        // a finger on each line opens its books (the genre first asks which of the book's two); back: the page again
        for ((line, books) in listOf(R.id.genre to "A Study in Scarlet", R.id.reader to "Around the World in Eighty Days",
            R.id.tv_series to "The War of the Worlds")) {
            val info = fragment<BookInfoFragment>(activity).requireView()
            // (after back, the page's view anew) once it shows the book, laid out
            waitFor { "Classics" in StartRun.viewTree(info) && !info.isLayoutRequested }
            Ui.tapOnScreen(activity, info.findViewById(line))
            if (line == R.id.genre) {
                val chooser = requireNotNull(ShadowDialog.getLatestDialog() as? AlertDialog) { "no genre chooser" }
                assertTrue(activity.getString(R.string.choose_a_genre) in StartRun.viewTree(chooser.window!!.decorView))
                chooser.listView.run { performItemClick(null, (0 until count).first { adapter.getItem(it) == "Classics" }, 0) }
            }
            val list = Ui.list(activity, "The Time Machine", books)
            assertTrue(list, "Twenty Thousand Leagues Under the Sea" !in list)
            activity.onBackPressed()
            waitFor { StartRun.navController(activity).currentDestination?.id == R.id.bookPlayerPortraitFragment }
        }
        // a book of no series shows no series line
        val other = fragment<BookInfoFragment>(StartRun.startProgram("https://service.example/book?id=107")).requireView()
        waitFor { "Pride and Prejudice" in StartRun.viewTree(other) }
        assertFalse(other.findViewById<View>(R.id.tv_series).isShown)
    }

    @Test
    fun favouriteOnAndOffReachesTheServer() {
        val token = signIn("favourer")
        val activity = StartRun.startProgram(BOOK_101)
        val menu = fragment<BookPlayerPortraitFragment>(activity).requireView().findViewById<Toolbar>(R.id.toolbar).menu
        waitFor { "The Time Machine" in StartRun.viewTree(fragment<BookInfoFragment>(activity).requireView()) }

        menu.performIdentifierAction(R.id.item_favorite, 0)
        waitFor { server.server.favourites(token) == listOf(101L) }
        // the page shows the book as a favourite once its stored copy says so; the next tap takes it off
        val remove = activity.getString(R.string.remove_to_favorite_content_descriptin)
        waitFor { menu.findItem(R.id.item_favorite).contentDescription == remove }
        menu.performIdentifierAction(R.id.item_favorite, 0)
        waitFor { server.server.favourites(token).isEmpty() }
    }

    @Test
    fun shareBuildsTheIntentWithTheBookLink() {
        val activity = StartRun.startProgram(BOOK_101)
        fragment<BookPlayerPortraitFragment>(activity).requireView().findViewById<Toolbar>(R.id.toolbar).menu
            .performIdentifierAction(R.id.item_share, 0)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("https://service.example/book?id=101"))
    }

    @Test
    fun playWithFreeTimeLeftStartsPlayback() {
        runBlocking { component.limitDataStoreProvider.get().clearListenedTime() }
        val activity = StartRun.startProgram(BOOK_101)
        fragment<BookPlayerPortraitFragment>(activity).requireView().findViewById<View>(R.id.btnPlayBook).performClick()
        val controller = component.playbackControllerProvider.get()
        // the book's three tracks from the server are the player's playlist
        waitFor { controller.controller?.mediaItemCount == 3 }
        assertTrue(allFragments(activity).none { it is LimitSpendBottomSheetDialog })
    }

    @Test
    fun playWithNoFreeTimeAndNoSubscriptionShowsTheLimitDialog() {
        runBlocking {
            component.limitDataStoreProvider.get().run { clearListenedTime(); incListenedTime(61 * 60 * 1000L) }
        }
        val activity = StartRun.startProgram(BOOK_101)
        fragment<BookPlayerPortraitFragment>(activity).requireView().findViewById<View>(R.id.btnPlayBook).performClick()
        waitFor { allFragments(activity).any { it is LimitSpendBottomSheetDialog } }
        runBlocking { component.limitDataStoreProvider.get().clearListenedTime() }
    }

    @Test
    fun aBrokenBookReportFromThePlayerScreenReachesTheServer() {
        runBlocking { component.limitDataStoreProvider.get().clearListenedTime() }
        val activity = StartRun.startProgram(BOOK_101) as FragmentActivity
        fragment<BookPlayerPortraitFragment>(activity).requireView().findViewById<View>(R.id.btnPlayBook).performClick()
        // the mini player opens the player screen, whose menu holds the report
        val screen = activity.supportFragmentManager.findFragmentById(R.id.playerFragment)!!.requireView() as MotionLayout
        waitFor { screen.currentState == R.id.collapsed }
        screen.findViewById<View>(R.id.miniPlayer).performClick()
        waitFor { screen.currentState == R.id.expanded }
        screen.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.item_more, 0)
        val popup = listView(shadowOf(ApplicationProvider.getApplicationContext<App>() as android.app.Application).latestPopupWindow.contentView)!!
        val report = (0 until popup.adapter.count).first { (popup.adapter.getItem(it) as android.view.MenuItem).itemId == R.id.item_error }
        popup.performItemClick(null, report, popup.adapter.getItemId(report))

        waitFor { activity.supportFragmentManager.findFragmentByTag("ReportDialog")?.view != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("ReportDialog")!!.requireView()
        dialog.findViewById<TextView>(R.id.editText).text = "Chapter 2 is silent"
        dialog.findViewById<View>(R.id.btnSave).performClick()
        waitFor { server.server.brokenBookReports().isNotEmpty() }
        val sent = server.server.brokenBookReports().single()
        assertEquals(101L, (sent["book_id"] as Number).toLong())
        assertEquals("Chapter 2 is silent (Android report)", sent["message"])
    }

    private fun listView(view: View): ListView? = view as? ListView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { listView(group.getChildAt(it)) } }

    /** Signs in as the sign-in endpoint does and stores the server's token where the app keeps it; or signs out. */
    private fun signIn(code: String?): String? = runBlocking {
        val datastore = component.datastoreProvider.get()
        if (code == null) {
            datastore.clearAuthToken()
            null
        } else {
            server.server.signIn(code).also { datastore.saveAuthToken(it) }
        }
    }

    companion object {
        const val BOOK_101 = "https://service.example/book?id=101"

        @JvmField
        @ClassRule
        val server = StandInServerRule()
    }
}
