package start

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.Player
import androidx.media3.session.MediaController
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.bookinfo.player.PlayerViewModel
import com.ixdevia.abookpro.player.general.PlayerActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/**
 * The player's progress from the program's start against the stand-in server: MediaService saves where the player stands (Room and
 * the server, through SaveProgressWorker); the book played again starts there.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class ProgressStartTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private lateinit var token: String

    @Before
    fun signIn() {
        token = PlaybackStartTest.startListener(server.server, "progress")
    }

    @After
    fun dropWorkManager() = WorkManagerImpl.setDelegate(null)

    @Test
    fun progressIsSavedInRoomAndOnTheServerAndTheBookResumesThere() {
        val activity = StartRun.startProgram("https://service.example/book?id=108")
        val player = requireNotNull((activity as PlayerActivity).playbackController.controller) { "no session controller" }
        val controller = ViewModelProvider(activity as FragmentActivity)[PlayerViewModel::class.java].controller
        activity.findViewById<View>(R.id.btnPlayBook).performClick()
        until("the book plays", player) { player.playWhenReady && player.playbackState != Player.STATE_IDLE && player.mediaItemCount == 3 }

        // Paused through the session: the short book may already have played on to its end under Robolectric
        player.pause()
        until("paused", player) { !player.playWhenReady }
        // The last chapter: a player that plays on from there stays on it
        controller.seekToTrack(2, 1_500)

        until("the position in Room and on the server", player) {
            savedProgress() == (2 to 1_500L) && sentProgress() == (2L to 1_500L)
        }

        // The user closes the player, then plays the book again from its page
        controller.stop()
        until("the player closed", player) { player.mediaItemCount == 0 }
        activity.findViewById<View>(R.id.btnPlayBook).performClick()

        until("the book plays again", player) { player.playWhenReady && player.playbackState != Player.STATE_IDLE && player.mediaItemCount == 3 }
        assertEquals(2, player.currentMediaItemIndex)
        assertTrue("${player.currentPosition}", player.currentPosition >= 1_500)
    }

    /** Moves the clock in small steps until [done] holds (at most 60 s of the clock; a failure tells the player's state). */
    private fun until(what: String, player: MediaController, done: () -> Boolean) {
        repeat(3000) {
            if (done()) return
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        assertTrue(
            "$what: player item ${player.currentMediaItemIndex} at ${player.currentPosition} " +
                "(state ${player.playbackState}, playWhenReady ${player.playWhenReady}); " +
                "Room ${savedProgress()}, server ${sentProgress()}",
            done(),
        )
    }

    /** Track index and position of book 108 in the program's progress table. */
    private fun savedProgress(): Pair<Int, Long>? = StartRun.savedProgress(108)

    /** Track and time of book 108's reading progress on the server (its type 1 mark). */
    private fun sentProgress(): Pair<Long, Long>? = server.server.bookmarks(token)
        .firstOrNull { it["type"] == 1 && it["book_id"] == 108L }
        ?.let { it["track_id"] as Long to it["time"] as Long }

    companion object {
        @JvmField
        @ClassRule
        val server = StandInServerRule()
    }
}
