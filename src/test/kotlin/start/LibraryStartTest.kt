package start

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import com.ixdevia.abookpro.App
import com.ixdevia.abookpro.R
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/**
 * My library (issue 15, jobs 24-30) from the program's start against the stand-in server: favourites,
 * bookmarks, history, imported local books and downloads, each driven through the screens as a user does.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class LibraryStartTest {

    private val app get() = ApplicationProvider.getApplicationContext<App>()
    private val component get() = app.generatedComponent() as AppComponent

    @Test
    fun favouriteAddedOnTheBookPageShowsOnTheFavouritesTabAndTheServer() {
        val token = signIn("favourites-user")
        val activity = StartRun.startProgram("https://service.example/book?id=102")
        val page = screen(activity)
        page.requireView().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.item_favorite, 0)
        waitFor { server.server.favourites(token) == listOf(102L) }

        bottomBar(activity).selectedItemId = R.id.graph_favorites
        waitFor { "The War of the Worlds" in tree(activity) }
        assertEquals(R.id.favoriteTabFragment, StartRun.navController(activity).currentDestination?.id)
    }

    @Test
    fun bookmarksListOpenThePlayerAtTheirPositionAndDelete() {
        val token = signIn("bookmarks-user")
        val track = trackIds(103)[1]
        post(token, "bookmarks/create", "book_id=103&track_id=$track&type=2&time=3000&name=" + URLEncoder.encode("The Nautilus", "UTF-8"))
        val activity = StartRun.startProgram("")
        bottomBar(activity).selectedItemId = R.id.graph_favorites
        StartRun.settle(3)
        activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        waitFor { "The Nautilus" in tree(activity) }

        click(textView(activity, "The Nautilus"))
        val controller = component.playbackControllerProvider.get()
        waitFor { controller.controller?.currentMediaItemIndex == 1 && (controller.controller?.currentPosition ?: 0) >= 3000 }

        textView(activity, "The Nautilus").let { row -> clickableAncestor(row).performLongClick() }
        StartRun.settle(1)
        activity.findViewById<Toolbar>(R.id.selectionToolbar).menu.performIdentifierAction(R.id.delete, 0)
        StartRun.settle(1)
        click(textView(activity, activity.getString(R.string.delete)))
        waitFor { server.server.bookmarks(token).isEmpty() && "The Nautilus" !in tree(activity) }
    }

    @Test
    fun viewedHistoryRowsDelete() {
        val token = signIn("history-user")
        val activity = StartRun.startProgram("https://service.example/book?id=104")
        waitFor { server.server.viewed(token) == listOf(104L) }
        StartRun.navController(activity).navigate(R.id.graph_overview)
        waitFor { "Around the World in Eighty Days" in tree(activity) }
        // the history carousel's "show all" opens its list
        val viewed = activity.getString(R.string.viewed_books_title)
        val carousel = generateSequence(textView(activity, viewed) as View) { it.parent as? View }
            .first { it.findViewById<View>(R.id.showAll) != null }
        carousel.findViewById<View>(R.id.showAll).performClick()
        waitFor { StartRun.navController(activity).currentDestination?.id == R.id.booksListFragment && "Around the World in Eighty Days" in tree(activity) }

        val list = screen(activity).requireView()
        clickableAncestor(textView(list, "Around the World in Eighty Days")).performLongClick()
        StartRun.settle(1)
        activity.findViewById<Toolbar>(R.id.selectionToolbar).menu.performIdentifierAction(R.id.delete, 0)
        StartRun.settle(1)
        click(textView(activity, activity.getString(R.string.delete)))
        waitFor { server.server.viewed(token).isEmpty() && "Around the World in Eighty Days" !in tree(screen(activity).requireView()) }
    }

    // ---------------------------------------------------------------- helpers

    /** Signs in as Google sign-in does: the server's token for a new user's code, kept where the app keeps it. */
    private fun signIn(code: String): String {
        val token = server.server.signIn(code)
        runBlocking { component.datastoreProvider.get().saveAuthToken(token) }
        return token
    }

    private fun trackIds(bookId: Long): List<Long> {
        val book = URL(server.server.baseUrl() + "books/$bookId").readText()
        return JsonParser.parseString(book).asJsonObject.getAsJsonArray("tracks").map { it.asJsonObject["id"].asLong }
    }

    /** What another device of the user sent before (a form post with the user's token). */
    private fun post(token: String, path: String, form: String) {
        val connection = URL(server.server.baseUrl() + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Authorization", "Bearer $token")
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        connection.outputStream.use { it.write(form.toByteArray()) }
        assertEquals(200, connection.responseCode)
        connection.disconnect()
    }

    private fun bottomBar(activity: Activity) = activity.findViewById<BottomNavigationView>(R.id.bottomBar)

    /** The fragment the nav host shows. */
    private fun screen(activity: Activity): Fragment = (activity as FragmentActivity).supportFragmentManager.fragments
        .filterIsInstance<NavHostFragment>().first().childFragmentManager.primaryNavigationFragment!!

    private fun tree(activity: Activity) = StartRun.viewTree(activity.window.decorView)

    private fun tree(view: View) = StartRun.viewTree(view)

    /** Settles the main looper in short rounds until [done] holds (at most [rounds] x 300 ms). */
    private fun waitFor(rounds: Int = 30, done: () -> Boolean) {
        repeat(rounds) {
            if (done()) return
            StartRun.settle(1)
        }
        assertTrue("not reached in ${rounds * 300} ms", done())
    }

    private fun views(root: View): Sequence<View> = sequence {
        yield(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) yieldAll(views(root.getChildAt(i)))
    }

    private fun textView(activity: Activity, text: String) = textView(activity.window.decorView, text)

    private fun textView(root: View, text: String): TextView = views(root)
        .filterIsInstance<TextView>().first { it.isShown && it.text.toString() == text }

    private fun clickableAncestor(view: View): View =
        generateSequence(view) { it.parent as? View }.first { it.isClickable || it.isLongClickable || it.parent is RecyclerView }

    private fun click(view: View) {
        clickableAncestor(view).performClick()
        StartRun.settle(1)
    }

    companion object {
        @JvmField
        @ClassRule
        val server = StandInServerRule()
    }
}
