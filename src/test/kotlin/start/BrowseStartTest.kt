package start

import android.app.Activity
import android.content.Context
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.NavHostFragment
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.bookinfo.portrait.views.BookInfoFragment
import com.ixdevia.abookpro.main.MainActivity
import com.ixdevia.abookpro.local.datastore.DatastoreImpl
import com.ixdevia.abookpro.overview.bookinorder.BookInOrderDialog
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

/**
 * Browsing the catalogue from the program's start against the stand-in server: the home rows, "see all",
 * genres, the authors and readers tabs, the monthly rating, the random book, the banner and the book request.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class BrowseStartTest {

    @Test
    fun homeShowsTheServersNewPopularDailyAndSeriesRows() {
        val activity = StartRun.startProgram("")
        // each row in the server's order: newest added, most listened, most listened today; the series
        Ui.assertInOrder(Ui.row(activity, R.id.newBooks, "Treasure Island", "The Hound of the Baskervilles"), "Treasure Island", "The Hound of the Baskervilles")
        Ui.assertInOrder(Ui.row(activity, R.id.popular, "Pride and Prejudice", "The Hound of the Baskervilles"), "Pride and Prejudice", "The Hound of the Baskervilles")
        Ui.assertInOrder(Ui.row(activity, R.id.listeningNow, "The Hound of the Baskervilles", "Around the World in Eighty Days"), "The Hound of the Baskervilles", "Around the World in Eighty Days")
        Ui.assertInOrder(Ui.row(activity, R.id.series, "Sherlock Holmes", "Voyages extraordinaires"), "Sherlock Holmes", "Voyages extraordinaires")
    }

    @Test
    fun seeAllOpensThePagedList() {
        val activity = StartRun.startProgram("")
        Ui.click(Ui.byId(activity.findViewById(R.id.newBooks), R.id.showAll))
        val list = Ui.list(activity, "Treasure Island", "The Hound of the Baskervilles", "Around the World in Eighty Days")
        assertEquals(R.id.booksListFragment, StartRun.navController(activity).currentDestination?.id)
        Ui.assertInOrder(list, "Treasure Island", "The Hound of the Baskervilles", "Around the World in Eighty Days")
        pullReloads(activity, R.id.booksList, "Treasure Island")
        // the app bar's back arrow leads home
        Ui.tapBackArrow(activity)
        assertEquals(R.id.booksOverviewFragment, StartRun.navController(activity).currentDestination?.id)
    }

    @Test
    fun seriesShowAllListsTheSeriesAndOneOpensItsBooks() {
        val activity = StartRun.startProgram("")
        Ui.row(activity, R.id.series, "Sherlock Holmes")
        Ui.click(Ui.byId(activity.findViewById(R.id.series), R.id.showAll))
        assertEquals(R.id.booksSeriesFragment, StartRun.navController(activity).currentDestination?.id)
        Ui.tapText(activity.findViewById<View>(R.id.navHostFragment), "Voyages extraordinaires")
        val list = Ui.list(activity, "Twenty Thousand Leagues Under the Sea", "Around the World in Eighty Days")
        assertFalse(list, "The Time Machine" in list)
    }

    @Test
    fun genreOpensItsBooks() {
        val activity = StartRun.startProgram("")
        // the Genres tab, with its title; below it the app bar's back arrow leads back to it, again after a round through
        // home and Collections
        fun genresTitle() = assertEquals(activity.getString(R.string.genres), (Ui.byId(activity.findViewById(R.id.includeToolbar), R.id.title) as TextView).text.toString())
        repeat(2) {
            if (it == 1) Ui.tapTab(activity, R.id.graph_compilations)
            Ui.tapTab(activity, R.id.graph_genres)
            genresTitle()
            Ui.tapText(activity.findViewById<View>(R.id.navHostFragment), "Detective")
            val list = Ui.list(activity, "A Study in Scarlet", "The Hound of the Baskervilles")
            assertFalse(list, "Treasure Island" in list)
            Ui.tapBackArrow(activity)
            assertEquals(R.id.genresFragment, StartRun.navController(activity).currentDestination?.id)
            genresTitle()
            Ui.tapTab(activity, R.id.graph_overview)
        }
    }

    @Test
    fun authorsAndReadersTabsListAndOpenTheirBooks() {
        val activity = StartRun.startProgram("")
        Ui.tapTab(activity, R.id.graph_compilations)
        pullReloads(activity, R.id.authorsList, "Jules Verne")
        Ui.tapText(activity.findViewById<View>(R.id.navHostFragment), "Jules Verne")
        var list = Ui.list(activity, "Twenty Thousand Leagues Under the Sea", "Around the World in Eighty Days")
        assertFalse(list, "The Time Machine" in list)

        // the back arrow leads back to the Collections tab: its readers
        Ui.tapBackArrow(activity)
        assertEquals(R.id.compilationsFragment, StartRun.navController(activity).currentDestination?.id)
        activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.view.performClick()
        pullReloads(activity, R.id.readersList, "Clara Finch")
        Ui.tapText(activity.findViewById<View>(R.id.navHostFragment), "Clara Finch")
        list = Ui.list(activity, "Twenty Thousand Leagues Under the Sea", "Pride and Prejudice")
        assertFalse(list, "Treasure Island" in list)
    }

    @Test
    fun ratingScreenListsTheMonthsBooks() {
        // home's Top rated row opens it by its Show all
        val activity = StartRun.startProgram("")
        Ui.click(Ui.byId(activity.findViewById(R.id.ratingBooks), R.id.showAll))
        assertEquals(R.id.booksRatingFragment, StartRun.navController(activity).currentDestination?.id)
        // the month's most listened first
        Ui.assertInOrder(Ui.list(activity, "The Time Machine"), "The Hound of the Baskervilles", "Around the World in Eighty Days", "The Time Machine")
        pullReloads(activity, R.id.booksList, "The Time Machine")
    }

    /** A pull on the list [id], as a user's: the list loads again from the server, its spinner goes and [title] shows. */
    private fun pullReloads(activity: Activity, id: Int, title: String) {
        Ui.waitFor(40) { activity.findViewById<View>(id)?.let { Ui.text(it, title) } != null }
        val list = Ui.byId(activity.findViewById(R.id.navHostFragment), id) as RecyclerView
        val layout = list.parent.parent as SwipeRefreshLayout
        var refresh: LoadState? = null
        var reloads = false
        (list.adapter as ConcatAdapter).adapters.filterIsInstance<PagingDataAdapter<*, *>>().single()
            .addLoadStateListener { refresh = it.refresh; reloads = reloads || refresh is LoadState.Loading }
        reloads = false
        // the spinner shows and the layout calls its listener, as a pull ends (under Robolectric a drag's spinner animation never ends)
        layout.isRefreshing = true
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        fun reloaded() = reloads && refresh !is LoadState.Loading && Ui.text(list, title) != null
        Ui.waitFor(done = ::reloaded)
        assertTrue("reloaded: ${reloaded()}, spinner: ${layout.isRefreshing}", reloaded() && !layout.isRefreshing)
    }

    @Test
    fun randomBookOpensABookPage() {
        val activity = StartRun.startProgram("")
        // each tab opened after each other tab has its app bar and bottom bar (settings hides the app bar when it stops)
        var at = R.id.graph_overview
        for ((from, to) in Ui.tabs.flatMap { from -> (Ui.tabs - from).map { from to it } }) {
            if (at != from) Ui.tapTab(activity, from)
            Ui.tapTab(activity, to)
            at = to
            assertTrue("${activity.resources.getResourceEntryName(to)} after ${activity.resources.getResourceEntryName(from)}", Ui.barsShown(activity))
        }
        Ui.tapTab(activity, R.id.graph_overview)
        Ui.click(activity.findViewById(R.id.randomBook))
        Ui.waitFor(10) { StartRun.navController(activity).currentDestination?.parent?.id == R.id.graph_book_info }
        assertEquals(R.id.graph_book_info, StartRun.navController(activity).currentDestination?.parent?.id)
        // back: home again with its app bar and bottom bar
        activity.onBackPressed()
        Ui.waitFor(10) { StartRun.navController(activity).currentDestination?.id == R.id.booksOverviewFragment }
        assertTrue(Ui.barsShown(activity))
    }

    @Test
    fun bannerShowsTheServersBannerAndItsButtonOpensTheLinkedBook() {
        val activity = StartRun.startProgram("")
        val banner = activity.findViewById<View>(R.id.remoteBanner)
        assertTrue(banner.isShown)
        assertEquals("Summer of classics", Ui.byId(banner, R.id.title).let { (it as TextView).text.toString() })
        assertEquals("Listen", Ui.byId(banner, R.id.actionButton).let { (it as TextView).text.toString() })

        // the link goes to the activity that takes it (the program's book link), which opens that book's page
        Ui.click(Ui.byId(banner, R.id.actionButton))
        val link = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, activity.packageManager.resolveActivity(link, 0)?.activityInfo?.name)
        val page = StartRun.startProgram(link.dataString!!)
        Ui.waitFor { "The Hound of the Baskervilles" in StartRun.viewTree(StartRun.fragment<BookInfoFragment>(page).requireView()) }
        assertTrue("The Hound of the Baskervilles" in StartRun.viewTree(StartRun.fragment<BookInfoFragment>(page).requireView()))
    }

    @Test
    fun bookRequestIsSentAndAnEmptyOneRefused() {
        val token = server.server.signIn("browse-start")
        val activity = StartRun.startProgram("")
        runBlocking { DatastoreImpl(activity.applicationContext).saveAuthToken(token) }
        deviceHasPushToken(activity, "push-token-1")
        StartRun.navController(activity).navigate(R.id.bookInOrderDialog)
        StartRun.settle(2)
        val dialog = (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>()
            .first().childFragmentManager.fragments.filterIsInstance<BookInOrderDialog>().single()
        val field = Ui.byId(dialog.requireView(), R.id.editText) as TextView
        val send = Ui.byId(dialog.requireView(), R.id.buttonSend)
        // nothing typed (or typed and cleared): the send button stays off
        assertFalse(send.isEnabled)
        field.text = "x"
        field.text = ""
        assertFalse(send.isEnabled)

        field.text = "The Invisible Man"
        assertTrue(send.isEnabled)
        send.performClick()
        Ui.waitFor { server.server.orderedBooks(token).isNotEmpty() }
        StartRun.settle(1)
        assertEquals(listOf("The Invisible Man" to "push-token-1"), server.server.orderedBooks(token).map { it["message"] to it["firebase_token"] })
        assertEquals(R.id.booksOverviewFragment, StartRun.navController(activity).currentDestination?.id)
    }

    /**
     * The request carries the device's push token. On a device Play services gives it; Robolectric has none
     * (MISSING_INSTANCEID_SERVICE), so the messaging library's token store gets one, as its registration leaves it.
     */
    private fun deviceHasPushToken(context: Context, token: String) {
        val messaging = FirebaseMessaging.getInstance()
        fun call(owner: Class<*>, target: Any?, name: String, vararg args: Any?): Any? = owner.declaredMethods
            .first { it.name == name && it.parameterCount == args.size }.apply { isAccessible = true }.invoke(target, *args)
        val metadataClass = Class.forName("com.google.firebase.messaging.Metadata")
        val metadata = FirebaseMessaging::class.java.getDeclaredField("metadata").apply { isAccessible = true }.get(messaging)
        val store = call(FirebaseMessaging::class.java, null, "getStore", context)!!
        call(store.javaClass, store, "saveToken", call(FirebaseMessaging::class.java, messaging, "getSubtype"),
            call(metadataClass, null, "getDefaultSenderId", FirebaseApp.getInstance()), token,
            call(metadataClass, metadata, "getAppVersionCode"))
    }

    companion object {
        @JvmField
        @ClassRule
        val server = StandInServerRule()
    }
}

/** Finding and tapping views as a user does (shared with [SearchStartTest]). */
internal object Ui {
    /** The text dump of the view [id] of the activity. */
    fun tree(activity: Activity, id: Int): String = StartRun.viewTree(byId(activity.findViewById<View>(R.id.navHostFragment), id))

    /** What the home row [id] shows once scrolled back to its start, where [texts] show (laid out as the covers load). */
    fun row(activity: Activity, id: Int, vararg texts: String): String {
        val list = byId(activity.findViewById(id), R.id.recyclerView) as RecyclerView
        fun shown(): Boolean {
            list.scrollToPosition(0)
            StartRun.settle(1)
            return texts.all { text(list, it) != null }
        }
        waitFor(10) { shown() }
        if (!shown()) {
            // Room may miss rows stored while it starts watching a new list (README): the row refreshes, as the
            // home does on its events
            (list.adapter as ConcatAdapter).adapters.filterIsInstance<PagingDataAdapter<*, *>>().single().refresh()
            waitFor(10) { shown() }
        }
        return StartRun.viewTree(list)
    }

    fun assertInOrder(shown: String, vararg texts: String) {
        val at = texts.map { shown.indexOf("\"$it\"") }
        assertTrue(shown, at.all { it >= 0 } && at == at.sorted())
    }

    fun byId(root: View, id: Int): View = requireNotNull(root.findViewById(id)) { StartRun.viewTree(root) }

    /** The shown text view reading [text] under [root]. */
    fun text(root: View, text: String): TextView? = when {
        root is TextView && root.isShown && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { text(root.getChildAt(it), text) }
        else -> null
    }

    /** What the book list shows once it shows [titles]. */
    fun list(activity: Activity, vararg titles: String): String {
        waitFor { activity.findViewById<View>(R.id.booksList)?.let { list -> titles.all { text(list, it) != null } } == true }
        return tree(activity, R.id.booksList)
    }

    /** Settles (up to [rounds]) until [done]. */
    fun waitFor(rounds: Int = 20, done: () -> Boolean) {
        var left = rounds
        while (!done() && left-- > 0) StartRun.settle(1)
    }

    /** Taps the item that shows [text] (the nearest view that takes clicks), once it shows. */
    fun tapText(root: View, text: String) {
        // a list's later pages (the fourth author of the authors tab) come in a few rounds after the first
        waitFor(40) { text(root, text) != null }
        var view: View = requireNotNull(text(root, text)) { "no \"$text\" shown:\n" + StartRun.viewTree(root) }
        while (!view.hasOnClickListeners()) view = view.parent as View
        click(view)
    }

    fun click(view: View) {
        assertTrue(view.performClick() || view.hasOnClickListeners())
        StartRun.settle(1)
    }

    /** Taps the back arrow of the main app bar. */
    fun tapBackArrow(activity: Activity) = click(navigationButton(byId(activity.findViewById(R.id.includeToolbar), R.id.toolbar) as ViewGroup))

    /** A toolbar's navigation (back) button. */
    fun navigationButton(bar: ViewGroup): View = (0 until bar.childCount).map(bar::getChildAt).first { it is ImageButton }

    /** The bottom bar's tabs (their graph ids), in its order. */
    val tabs = listOf(R.id.graph_overview, R.id.graph_genres, R.id.graph_favorites, R.id.graph_compilations, R.id.graph_settings)

    /** Taps the bottom bar's tab [graph]; waits until its screen is resumed and the screen left has stopped. */
    fun tapTab(activity: Activity, graph: Int) {
        val host = (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.navHostFragment)!!.childFragmentManager
        val left = host.primaryNavigationFragment
        click(activity.findViewById<View>(R.id.bottomBar).findViewById(graph))
        StartRun.waitFor { StartRun.navController(activity).currentDestination?.parent?.id == graph && host.primaryNavigationFragment.let { it != left && it?.isResumed == true } &&
            left?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.STARTED) != true }
    }

    /** A tap where the user sees [view]: at its centre on the screen, taken by the view drawn there. */
    fun tapOnScreen(activity: Activity, view: View) {
        val (x, y) = IntArray(2).also(view::getLocationOnScreen)
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time, it, x + view.width / 2f, y + view.height / 2f, 0))
        }
        StartRun.settle(2)
    }

    fun barsShown(activity: Activity) = activity.findViewById<View>(R.id.includeToolbar).isShown && activity.findViewById<View>(R.id.bottomBar).isShown
}
