package start

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.database.sqlite.SQLiteDatabase
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.Player
import androidx.media3.session.MediaController
import androidx.test.core.app.ApplicationProvider
import com.garvedex.abook.widget.AbookWidgetProvider
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.bookinfo.player.PlayerViewModel
import com.ixdevia.abookpro.bookinfo.sleeptimer.SleepTimerDialogBottomSheet
import com.ixdevia.abookpro.bookinfo.sleeptimer.StopSleepTimerDialogBottomSheet
import com.ixdevia.abookpro.local.datastore.DatastoreImpl
import com.ixdevia.abookpro.player.common.PlaybackStateHolder
import com.ixdevia.abookpro.player.common.dialogs.ConnectionLostBottomSheetDialog
import com.ixdevia.abookpro.player.general.PlayerActivity
import java.time.Duration
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import standin.server.StandInServer

/**
 * Playback from the program's start against the stand-in server: the book page's play button hands the book
 * to MediaService (media3 session, ExoPlayer streaming the server's tracks); the player's controls, bookmark,
 * sleep timer and connection dialog go through the activity's PlayerViewModel and its controller, as the
 * player screen's buttons do.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class PlaybackStartTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private lateinit var token: String

    @Before
    fun signIn() {
        // One player per process: the book an earlier test played is not this start's
        PlaybackStateHolder.playbackState.value = null
        // A user of its own: the server's saved progress of another test's user is not this one's
        token = server.server.signIn("playback-${System.nanoTime()}")
        runBlocking { DatastoreImpl(app).saveAuthToken(token) }
    }

    private fun playBook(bookId: Long = 101): Activity {
        val activity = StartRun.startProgram("https://service.example/book?id=$bookId")
        activity.findViewById<View>(R.id.btnPlayBook).performClick()
        // The player screen follows the loaded book (and so starts the controller's position updates);
        // MainActivity does not host that screen yet, so its collector is started here
        val viewModel = playerViewModel(activity)
        (activity as FragmentActivity).lifecycleScope.launch { viewModel.bookState.collect {} }
        waitFor("the service's player got the book") { player(activity).mediaItemCount > 0 }
        return activity
    }

    /** Settles until [done] holds (each round 300 ms of the clock), at most [rounds] rounds. */
    private fun waitFor(what: String, rounds: Int = 30, done: () -> Boolean) {
        repeat(rounds) {
            if (done()) return
            StartRun.settle(1)
        }
        assertTrue(what, done())
    }

    private fun savedProgress(bookId: Long): Pair<Int, Long>? {
        val path = app.getDatabasePath("ABookDatabase")
        if (!path.exists()) return null
        val db = SQLiteDatabase.openDatabase(path.path, null, SQLiteDatabase.OPEN_READONLY)
        return db.rawQuery("SELECT trackNumber, trackProgress FROM BookProgressLocal WHERE bookId = ?", arrayOf("$bookId")).use {
            if (it.moveToFirst()) it.getInt(0) to it.getLong(1) else null
        }.also { db.close() }
    }

    private fun player(activity: Activity): MediaController =
        requireNotNull((activity as PlayerActivity).playbackController.controller) { "no session controller" }

    private fun playerViewModel(activity: Activity) =
        ViewModelProvider(activity as FragmentActivity)[PlayerViewModel::class.java]

    /** Advances the clock in steps while the player's and the server's threads catch up. */
    private fun runFor(duration: Duration) {
        val step = Duration.ofMillis(500)
        var left = duration
        while (!left.isNegative && !left.isZero) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(step)
            Thread.sleep(20)
            left = left.minus(step)
        }
        StartRun.settle(2)
    }

    @Test
    fun playingABookStreamsItsTracksFromTheServer() {
        val player = player(playBook())

        assertEquals(3, player.mediaItemCount)
        assertTrue(player.playWhenReady)
        waitFor("the first track plays") { player.playbackState == Player.STATE_READY && player.currentPosition > 0 }
        assertEquals(0, player.currentMediaItemIndex)
        // Near the end of the first track (6 s) it goes on to the second
        player.seekTo(5_500)
        waitFor("the second track plays") { player.currentMediaItemIndex == 1 }
    }

    @Test
    fun playerControlsChangeTheServicePlayer() {
        val activity = playBook()
        val player = player(activity)
        val controller = playerViewModel(activity).controller

        controller.playPause()
        StartRun.settle(2)
        assertFalse(player.playWhenReady)
        controller.playPause()
        StartRun.settle(2)
        assertTrue(player.playWhenReady)

        controller.next()
        StartRun.settle(2)
        assertEquals(1, player.currentMediaItemIndex)
        controller.previous()
        StartRun.settle(2)
        assertEquals(0, player.currentMediaItemIndex)

        controller.seekTo(2_000)
        StartRun.settle(1)
        controller.seekBack()
        StartRun.settle(1)
        assertTrue("${player.currentPosition}", player.currentPosition < 1_000)
        controller.seekForward()
        StartRun.settle(1)
        println("after +30: idx=${player.currentMediaItemIndex} pos=${player.currentPosition}")
        assertTrue(player.currentMediaItemIndex > 0 || player.currentPosition >= 5_000)

        controller.setPlaybackSpeed(1.5f)
        StartRun.settle(2)
        assertEquals(1.5f, player.playbackParameters.speed)
    }

    @Test
    fun progressIsSavedInRoomAndSentToTheServer() {
        val activity = playBook()
        val controller = playerViewModel(activity).controller
        controller.seekToTrack(1, 2_000)
        StartRun.settle(2)
        controller.playPause()

        waitFor("progress in Room") { savedProgress(101)?.let { it.first == 1 && it.second >= 2_000 } == true }
        waitFor("progress on the server") { 101L in server.server.readingProgress(token).keys }
    }

    @Test
    fun reopeningTheBookResumesAtTheSavedPosition() {
        val first = playBook()
        playerViewModel(first).controller.seekToTrack(2, 1_500)
        StartRun.settle(2)
        playerViewModel(first).controller.playPause()
        waitFor("progress saved") { savedProgress(101)?.first == 2 && 101L in server.server.readingProgress(token).keys }

        val player = player(playBook())

        assertEquals(2, player.currentMediaItemIndex)
        assertTrue("${player.currentPosition}", player.currentPosition >= 1_500)
    }

    @Test
    fun sleepTimerStopsPlaybackWhenItsTimeHasPassedAndCanBeCancelled() {
        val activity = playBook() as FragmentActivity
        val player = player(activity)

        fun setTimer() {
            SleepTimerDialogBottomSheet().show(activity.supportFragmentManager, SleepTimerDialogBottomSheet.TAG)
            StartRun.settle(2)
            val sheet = activity.supportFragmentManager.findFragmentByTag(SleepTimerDialogBottomSheet.TAG) as DialogFragment
            sheet.requireView().findViewById<View>(R.id.btnIncTime).performClick()
            sheet.requireView().findViewById<View>(R.id.btnSave).performClick()
            StartRun.settle(2)
            println("sleep work: " + androidx.work.WorkManager.getInstance(app).getWorkInfosByTag("SLEEP_TIMER_WORKER").get())
        }

        setTimer()
        StopSleepTimerDialogBottomSheet().show(activity.supportFragmentManager, StopSleepTimerDialogBottomSheet.TAG)
        StartRun.settle(2)
        (activity.supportFragmentManager.findFragmentByTag(StopSleepTimerDialogBottomSheet.TAG) as DialogFragment)
            .requireView().findViewById<View>(R.id.btnStop).performClick()
        runFor(Duration.ofSeconds(70))
        assertTrue("a cancelled timer paused the player", player.playWhenReady)

        setTimer()
        runFor(Duration.ofSeconds(50))
        assertTrue(player.playWhenReady)
        runFor(Duration.ofSeconds(15))
        println("sleep work after: " + androidx.work.WorkManager.getInstance(app).getWorkInfosByTag("SLEEP_TIMER_WORKER").get())
        waitFor("the sleep timer paused the player", 10) { !player.playWhenReady }
    }

    @Test
    fun bookmarkAtTheCurrentPositionIsStoredAndSent() {
        val activity = playBook()
        val viewModel = playerViewModel(activity)
        viewModel.controller.seekToTrack(1, 3_000)
        viewModel.controller.playPause()
        StartRun.settle(3)

        viewModel.createBookmark("Martians land")

        waitFor("the bookmark on the server") { server.server.bookmarks(token).any { it["name"] == "Martians land" } }
        val db = SQLiteDatabase.openDatabase(app.getDatabasePath("ABookDatabase").path, null, SQLiteDatabase.OPEN_READONLY)
        db.rawQuery("SELECT time, trackId FROM BookmarkLocal WHERE text = ?", arrayOf("Martians land")).use {
            assertTrue("no stored bookmark", it.moveToFirst())
            assertTrue("${it.getLong(0)}", it.getLong(0) >= 3_000)
            assertEquals(10102L, it.getLong(1))
        }
        db.close()
    }

    @Test
    fun widgetShowsThePlayingBook() {
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val widgetId = widgets.createWidget(AbookWidgetProvider::class.java, R.layout.layout_widget)

        playBook()
        StartRun.settle(4)

        val title = widgets.getViewFor(widgetId).findViewById<TextView>(R.id.tv_book_title)
        assertEquals("The Time Machine", title.text.toString())
    }

    @Test
    fun losingTheConnectionShowsTheDialog() {
        val activity = StartRun.startProgram("https://service.example/book?id=101") as FragmentActivity
        val port = server.server.port()
        server.server.stop()
        try {
            activity.findViewById<View>(R.id.btnPlayBook).performClick()
            waitFor("the connection-lost dialog", 60) {
                activity.supportFragmentManager.findFragmentByTag(ConnectionLostBottomSheetDialog.TAG) != null
            }
        } finally {
            server.server = StandInServer.start(port)
        }
    }

    companion object {
        @JvmField
        @ClassRule
        val server = StandInServerRule()
    }
}
