/*
 * Drives an ExoPlayer through its broadcast receiver. setUp builds a fresh player with one media
 * item and registers a PlayerControlReceiver on the filters made from its Action. Each test then
 * sends media keys or broadcasts and idles the main looper so the receiver runs before the
 * player's state is asserted. tearDown releases the player, so no test reuses another's player.
 */
package com.ixdevia.abookpro.player

import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.player.keys.MediaKeyHandler
import com.ixdevia.abookpro.entities.Book
import com.ixdevia.abookpro.player.common.PlaybackStateHolder
import com.ixdevia.abookpro.player.common.registerReceiverCompat
import com.ixdevia.abookpro.player.controller.PlaybackControllerImpl
import com.ixdevia.abookpro.player.receivers.PlayerControlIntents
import com.ixdevia.abookpro.player.receivers.PlayerControlReceiver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The service's player as media keys, the sleep timer and the controller's stop reach it by broadcast. */
@RunWith(RobolectricTestRunner::class)
class PlayerControlTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var player: ExoPlayer

    @Before
    fun setUp() {
        player = ExoPlayer.Builder(app).build()
        player.setMediaItem(MediaItem.fromUri("https://service.example/audio/1.mp3"))
        // The receiver is handed this player instance, so broadcasts in the tests act on the same
        // object the assertions read.
        app.registerReceiverCompat(PlayerControlReceiver(player), PlayerControlReceiver.Action.toIntentFilters())
    }

    @After
    fun tearDown() = player.release()

    /**
     * Wraps the code in an ACTION_DOWN KeyEvent inside a media-button intent and passes it to a
     * new MediaKeyHandler, returning its Boolean answer. Idling the main looper afterwards lets
     * anything it broadcast reach the receiver before the caller asserts.
     */
    private fun mediaKey(code: Int) = MediaKeyHandler(app).handleMediaKey(
        Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent(KeyEvent.ACTION_DOWN, code))
    ).also { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun mediaKeysStartThePlayerAndTheSleepTimerPausesIt() {
        assertTrue(mediaKey(KeyEvent.KEYCODE_MEDIA_PLAY))
        assertTrue(player.playWhenReady)

        // What SleepTimerWorker sends when the timer runs out.
        app.sendBroadcast(PlayerControlIntents.createIntent(PlayerControlReceiver.Action.STOP_WITH_SLEEP_TIMER))
        // Under Robolectric sendBroadcast only queues delivery on the main looper; without idling,
        // playWhenReady would still read true here.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(player.playWhenReady)

        // Not playing: play/pause prepares the player and starts it.
        assertTrue(mediaKey(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE))
        assertTrue(player.playWhenReady)
        // A state other than STATE_IDLE shows the player was prepared, not only told to play.
        assertNotEquals(Player.STATE_IDLE, player.playbackState)
        // A key the handler does not take returns false, which makes the earlier true results
        // meaningful.
        assertFalse(mediaKey(KeyEvent.KEYCODE_VOLUME_UP))
    }

    @Test
    fun controllerStopClearsTheBookAndEmptiesThePlayer() {
        val controller = PlaybackControllerImpl(app)
        controller.setPlayRequested(true)
        // PlaybackStateHolder is read through its type name, so its values are not reset by setUp;
        // writing a Book to playbackState makes currentBook report id 7.
        PlaybackStateHolder.playbackState.value = Book(id = 7)
        assertEquals(7L, PlaybackStateHolder.currentBook.value?.id)

        controller.stop()
        // Idling delivers what stop sent; only then are the note, isPlaying and the player's item
        // count checked.
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(PlaybackStateHolder.note.value)
        assertFalse(controller.isPlaying.value)
        assertEquals(0, player.mediaItemCount)
    }
}
