package start

import com.ixdevia.abookpro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/**
 * The program's start as the start command runs it: App and MainActivity against the stand-in server show the
 * home screen with the server's books, and a book link opens the book page.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class StartTest {

    @Test
    fun homeScreenShowsTheServersBooks() {
        val activity = StartRun.startProgram("")
        val screen = StartRun.viewTree(activity.window.decorView)
        assertTrue(screen, "The Time Machine" in screen)
    }

    @Test
    fun bookLinkOpensTheBookPage() {
        val activity = StartRun.startProgram("https://service.example/book?id=101")
        assertEquals(R.id.graph_book_info, StartRun.navController(activity).currentDestination?.parent?.id)
    }

    companion object {
        @JvmField
        @ClassRule
        val server = StandInServerRule()
    }
}
