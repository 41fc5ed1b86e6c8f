/*
 * Exercises search from the program's start. Each test starts on the search graph (or on home),
 * types into the search view's EditText, and polls the rendered view tree under the nav host for
 * expected text instead of waiting a fixed time. Navigation is checked through the nav
 * controller's current destination. Within one test, search is navigated to again before each new
 * query, because a see-all list or an opened page takes the search screen's place. One server rule
 * serves the whole class.
 */
package start

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.common.strategies.BookInfoSourceStrategy
import com.ixdevia.abookpro.common.views.searchview.AbookSearchView
import java.time.Duration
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
 * Search from the program's start against the stand-in server: a typed query (searched a second after
 * the last keystroke) shows the matching books, authors and readers; "see all" lists every match of a kind; a
 * result opens its page; no match shows the empty state.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class SearchStartTest {

    /**
     * Flattens everything under the nav host into a string used both for containment checks and as
     * assertion messages, so a failure prints what was on screen.
     */
    private fun screen(activity: Activity) = StartRun.viewTree(activity.findViewById(R.id.navHostFragment))

    /** Opens search (or searches again on [activity]) and types [query]; waits until [shows] is shown. */
    private fun search(query: String, shows: String, activity: Activity = StartRun.startProgram("graph_search")): Activity {
        // Without an activity argument, the default starts a fresh program on the search graph;
        // passing one reuses that program's current screen.
        type(activity, query)
        // The search fires a second after the last keystroke, so this polls until some view under
        // the nav host shows the expected text.
        Ui.waitFor { Ui.text(activity.findViewById<View>(R.id.navHostFragment), shows) != null }
        return activity
    }

    /**
     * Setting the whole text at once acts as a single last keystroke, after which the search waits
     * its delay.
     */
    private fun type(activity: Activity, text: String) {
        (Ui.byId(activity.findViewById<View>(R.id.navHostFragment), R.id.searchView) as AbookSearchView).editText.setText(text)
    }

    @Test
    fun typedQueryShowsTheMatchingBooksAuthorsAndReaders() {
        val activity = StartRun.startProgram("graph_search")
        type(activity, "an")
        Ui.waitFor { "Jane Austen" in screen(activity) }
        val shown = screen(activity)
        // The reader's name matches "an" only through its capital A, so the search is expected to
        // ignore case.
        val found = listOf("Pride and Prejudice", "Treasure Island", "Jane Austen", "Arthur Conan Doyle", "Anna Reed")
        // With the screen text as the message, a failure prints the whole screen.
        assertTrue(shown, found.all { it in shown })
        // only what matches "an"
        assertFalse(shown, "Mark Stone" in shown || "The Time Machine" in shown)
    }

    @Test
    fun seeAllListsEveryMatchOfAKind() {
        val activity = search("an", "Treasure Island")
        // showAll is looked up inside the books section, since each section has its own showAll
        // with the same id.
        Ui.click(Ui.byId(activity.findViewById(R.id.books), R.id.showAll))
        // Waits for a title from the full list before checking the destination.
        Ui.waitFor { Ui.text(activity.findViewById<View>(R.id.navHostFragment), "Twenty Thousand Leagues Under the Sea") != null }
        assertEquals(R.id.bookSearchFragment, StartRun.navController(activity).currentDestination?.id)
        val books = Ui.tree(activity, R.id.booksList)
        assertTrue(books, listOf("Twenty Thousand Leagues Under the Sea", "Pride and Prejudice", "Treasure Island").all { it in books })

        // the list took the search's place (back leads home): search again
        StartRun.navController(activity).navigate(R.id.graph_search)
        StartRun.settle(1)
        // Passing activity reuses this program instead of starting a new one.
        search("an", "Jane Austen", activity)
        Ui.click(Ui.byId(activity.findViewById(R.id.authors), R.id.showAll))
        // The wait is limited to the authors list's subtree and is false while findViewById still
        // returns null.
        Ui.waitFor { activity.findViewById<View>(R.id.authorsList)?.let { "Arthur Conan Doyle" in StartRun.viewTree(it) } == true }
        assertEquals(R.id.authorsSearchFragment, StartRun.navController(activity).currentDestination?.id)
        val authors = Ui.tree(activity, R.id.authorsList)
        assertTrue(authors, "Jane Austen" in authors && "Arthur Conan Doyle" in authors)
        // An author lacking "an" is absent, so the full list holds only matches.
        assertFalse(authors, "Jules Verne" in authors)
        noMatchThenMatch(activity, R.id.authorsList, "Verne", "Jules Verne")

        StartRun.navController(activity).navigate(R.id.graph_search)
        StartRun.settle(1)
        search("an", "Anna Reed", activity)
        Ui.click(Ui.byId(activity.findViewById(R.id.readers), R.id.showAll))
        Ui.waitFor { activity.findViewById<View>(R.id.readersList)?.let { "Anna Reed" in StartRun.viewTree(it) } == true }
        noMatchThenMatch(activity, R.id.readersList, "Mark", "Mark Stone")
    }

    /** On a see-all screen that lists matches: a query without match shows "Nothing found" and no rows, the next lists [row]. */
    private fun noMatchThenMatch(activity: Activity, list: Int, query: String, row: String) {
        val nothing = activity.getString(R.string.nothing_found)
        // "zz" is expected to match nothing; the wait is for the nothing_found text.
        search("zz", nothing, activity)
        // isShown is false if the list or any ancestor is hidden, so the empty state must replace
        // the rows, not sit over them.
        assertTrue(screen(activity), Ui.text(activity.findViewById(R.id.navHostFragment), nothing) != null && !activity.findViewById<View>(list).isShown)
        // A second search on the same screen must bring the list back and remove the message.
        search(query, row, activity)
        assertTrue(screen(activity), Ui.text(activity.findViewById(R.id.navHostFragment), nothing) == null && activity.findViewById<View>(list).isShown)
    }

    @Test
    fun openingAResultOpensItsPage() {
        val activity = search("an", "Treasure Island")
        // The result is tapped by its text; settle then comes before the back stack is read.
        Ui.tapText(activity.findViewById<View>(R.id.navHostFragment), "Treasure Island")
        StartRun.settle(1)
        val page = StartRun.navController(activity).currentBackStackEntry!!
        // The book page lives in a nested graph, so the check is on the destination's parent graph
        // id.
        assertEquals(R.id.graph_book_info, page.destination.parent?.id)
        // The page receives its book through the parcelable "strategy" argument; this title must
        // resolve to book 108.
        assertEquals(108L, page.arguments?.getParcelable<BookInfoSourceStrategy>("strategy")?.bookId)

        StartRun.navController(activity).navigate(R.id.graph_search)
        StartRun.settle(1)
        search("an", "Jane Austen", activity)
        // Tapping an author opens that author's book list, not another search list.
        Ui.tapText(activity.findViewById<View>(R.id.navHostFragment), "Jane Austen")
        Ui.waitFor { activity.findViewById<View>(R.id.booksList)?.let { "Pride and Prejudice" in StartRun.viewTree(it) } == true }
        assertEquals(R.id.booksListFragment, StartRun.navController(activity).currentDestination?.id)
        assertTrue(Ui.tree(activity, R.id.booksList), "Pride and Prejudice" in Ui.tree(activity, R.id.booksList))
    }

    @Test
    fun backArrowLeadsBackToTheScreenSearchWasOpenedFrom() {
        val activity = StartRun.startProgram("")
        // Search is checked from two tabs; overview is the start screen, so only the genres tab is
        // tapped.
        for ((tab, screen) in listOf(R.id.graph_overview to R.id.booksOverviewFragment, R.id.graph_genres to R.id.genresFragment)) {
            if (tab != R.id.graph_overview) Ui.tapTab(activity, tab)
            // the app bar's search item; then a finger on the search bar's arrow, where it is drawn
            Ui.click(activity.findViewById(R.id.graph_search))
            assertEquals(R.id.searchFragment, StartRun.navController(activity).currentDestination?.id)
            // The tap lands at the arrow's on-screen position instead of calling performClick, so
            // the touch has to reach the arrow where the search bar draws it.
            Ui.tapOnScreen(activity, Ui.navigationButton(Ui.byId(activity.findViewById(R.id.navHostFragment), R.id.toolbar) as ViewGroup))
            // Back must return to the tab that search was opened from, not always to home.
            assertEquals(screen, StartRun.navController(activity).currentDestination?.id)
        }
    }

    @Test
    fun queryWithoutMatchShowsTheEmptyState() {
        val activity = StartRun.startProgram("graph_search")
        // The expected text is the template filled with the query, so the message quotes "zzz".
        val message = activity.getString(R.string.search_empty_message_template, "zzz")
        search("zzz", message, activity)
        assertTrue(screen(activity), activity.findViewById<View>(R.id.emptyView).isShown)
        // The books section must be hidden, not merely empty.
        assertFalse(activity.findViewById<View>(R.id.books).isShown)
    }

    /**
     * One server per class, shared by every test through the ClassRule.
     */
    companion object {
        @JvmField
        @ClassRule
        val server = StandInServerRule()
    }
}
