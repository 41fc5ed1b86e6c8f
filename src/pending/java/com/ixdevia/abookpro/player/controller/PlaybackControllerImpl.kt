package com.ixdevia.abookpro.player.controller

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.g
import androidx.lifecycle.u
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.b_2
import androidx.media3.common.f
import androidx.media3.common.k_2
import androidx.media3.common.l_2
import androidx.media3.common.n_2
import androidx.media3.common.o_2
import androidx.media3.common.s_2
import androidx.media3.common.v_2
import androidx.media3.common.w_2
import androidx.media3.common.x_2
import androidx.media3.session.q
import com.ixdevia.abookpro.entities.Book
import com.ixdevia.abookpro.entities.Bookmark
import com.ixdevia.abookpro.entities.ReadBookProgress
import com.ixdevia.abookpro.entities.Track
import com.ixdevia.abookpro.player.common.PlaybackStateHolder
import com.ixdevia.abookpro.player.common.getBookId
import com.ixdevia.abookpro.player.receivers.PlayerControlIntents
import com.ixdevia.abookpro.player.receivers.PlayerControlReceiver
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class PlaybackControllerImpl(
    private val context: Context
) : PlaybackController,
    g, o_2.c_2,
    Runnable {


    var controller: q? = null

    /**
     * Bound to the main looper, so run() always executes on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Shared through PlaybackStateHolder, so every holder of this flow sees the same book.
     */
    override val playbackState = PlaybackStateHolder.playbackState

    /**
     * Set only from the U callback, while playRequested is set by callers. The two can differ, and
     * stop() clears only playRequested.
     */
    private val actualPlaying: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val isActualPlaying: MutableStateFlow<Boolean> get() = this.actualPlaying
    private val position: MutableStateFlow<Long> = MutableStateFlow(0)
    override val currentPosition: MutableStateFlow<Long> get() = this.position

    private val duration: MutableStateFlow<Long> = MutableStateFlow(0)
    override val currentDuration: MutableStateFlow<Long> get() = this.duration

    private val playRequested: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val isPlaying: MutableStateFlow<Boolean> get() = this.playRequested

    private val currentTrackIndex: MutableStateFlow<Int> = MutableStateFlow(0)
    override val currentTrackIndexState get() = this.currentTrackIndex


    // Falls back to an empty track when the index does not fit the book's tracks.
    private val currentTrack: Flow<Track> = playbackState
        .filterNotNull()
        .combine(currentTrackIndexState) { book, index ->
            book.tracks[index]
        }.catch {
            emit(Track())
        }

    /**
     * Recomputed whenever any of the four inputs changes, but their values are ignored. Negative
     * durations are dropped, and with no controller the value is 0.
     */
    override val durationOfCurrentTrack: Flow<Long> = combine(
        playbackState, currentTrack, position, playRequested
    ) { _, _, _, _ ->
        controller?.duration ?: 0L
    }.filter { it >= 0 }


    override fun playPause() {
        controller?.let {
            if (it.h()) it.C() else {
                if (!it.p()) it.H()
                it.D()
            }
        }
    }

    override fun play() {
        controller?.D()
        controller?.W(1f)
    }

    override fun stop() {
        // Clears the shared book before broadcasting, so observers see no book before the stop
        // action is sent.
        PlaybackStateHolder.playbackState.value = null
        context.sendBroadcast(
            PlayerControlIntents.createIntent(
                PlayerControlReceiver.Action.STOP_PLAYING
            )
        )

        playRequested.value = false
    }

    // Polls the controller's position and duration every 300 ms while updates are running.
    override fun run() {
        position.value = controller?.e() ?: 0
        duration.value = controller?.g() ?: 0
        handler.postDelayed(this, 300)
    }


    override fun j0(owner: u) {
        owner.d0().c(this)
    }

    override fun f0(owner: u) {
        controller?.f0(this)
    }

    override fun M(owner: u) {}
    override fun V(owner: u) {}
    override fun L(owner: u) {
        controller?.let {
            currentTrackIndex.value = it.h0()
        }
    }

    override fun u0(owner: u) {
        controller?.let {
            currentTrackIndex.value = it.h0()
        }
    }

    override fun next() {
        controller?.X()
    }

    override fun previous() {
        controller?.x()
    }

    override fun U(isPlaying: Boolean) {
        this.actualPlaying.value = isPlaying
    }

    override fun seekForward() {
        controller?.y0()
    }

    override fun seekBack() {
        controller?.x0()
    }

    override fun stopPositionUpdates() {
        handler.removeCallbacks(this)
    }

    override fun startPositionUpdates() {
        handler.post(this)
    }

    override fun setPlaybackSpeed(speed: Float) {
        controller?.W(speed)
    }

    override fun setPlayRequested(isPlaying: Boolean) {
        playRequested.value = isPlaying
    }

    override fun seekTo(timeMillis: Long) {
        controller?.T(timeMillis)
    }

    override fun playBook(playBook: Book?, bookmark: Bookmark?) {
        if (bookmark != null) {
            // A bookmark needs a non-null book; a null book here throws a NullPointerException.
            PlaybackStateHolder.playbackState.value = playBook!!
            val trackIndex: Int =
                playBook.tracks.indexOfFirst { it.id == bookmark.trackId }
            // indexOfFirst gives -1 when no track has the bookmark's trackId; then no seek
            // happens, but playback still starts below.
            if (trackIndex >= 0 && trackIndex <= playBook.tracks.lastIndex) {
                val logger = sg.a_2.a
                logger.i("trackPosition")
                logger.a("playBookmark: $trackIndex")

                seekToTrack(trackIndex, bookmark.time)
            }
        } else {
            // A null book, or the book the controller already holds, only toggles play/pause and
            // returns, so speed is not reset to 1f.
            if (playBook?.id != controller?.getBookId() && playBook != null) {
                PlaybackStateHolder.playbackState.value = playBook
                if (playBook.tracks.isNotEmpty()) {
                    val book = controller?.getBookId() == playBook.id
                    if (!book) {
                        val readingProgress: ReadBookProgress? =
                            playBook.readingProgress
                        // Saved progress is restored only when the book has some; otherwise
                        // playback starts wherever the controller already is.
                        if (readingProgress != null && playBook.tracks.size >= readingProgress.trackIndex) {
                            seekToTrack(
                                readingProgress.trackIndex, readingProgress.trackPosition
                            )
                        }
                    }
                }
            } else {
                playPause()
                return
            }
        }
        // Every path that reaches here starts playback at speed 1f, replacing any speed set
        // earlier through setPlaybackSpeed.
        controller?.D()
        controller?.W(1f)
    }


    override fun seekToTrack(trackIndex: Int, trackPosition: Long) {
        // Any exception from the seek falls back to position 0 of track 0. With no controller,
        // neither call does anything.
        runCatching {
            controller?.n(trackIndex, trackPosition)
            val logger = sg.a_2.a
            logger.i("PlaybackControllerImpl")
            logger.a("position: $trackIndex time: $trackPosition")
        }.onFailure {
            val logger = sg.a_2.a
            logger.i("PlaybackControllerImpl")
            logger.b(it)
            controller?.n(0, 0L)
        }
    }

    /**
     * True only for the loaded book while playback is either requested or reported as running. For
     * example, requested=true and playing=false still gives true.
     */
    override fun isPlayingNow(bookId: Long?): Flow<Boolean> {
        return combine(
            isBookInPlaylist(bookId), playRequested, actualPlaying
        ) { inPlaylist, requested, playing -> inPlaylist && (requested || playing) }
    }

    override fun isBookInPlaylist(bookId: Long?): Flow<Boolean> {
        return playbackState.map { book ->
            bookId != null && bookId == book?.id
        }
    }

    override fun a0(value: Int, item: k_2?) {
        // Without a controller the stored track index is left unchanged.
        val player = controller ?: return
        currentTrackIndex.value = player.h0()
    }

    /**
     * The remaining listener callbacks are intentionally no-ops.
     */
    override fun E0(width: Int, height: Int) = Unit
    override fun F(error: PlaybackException?) = Unit
    override fun F0(availableCommands: o_2.a_2?) = Unit
    override fun G(value: Int) = Unit
    override fun G0(oldPosition: o_2.d_2?, newPosition: o_2.d_2?, reason: Int) = Unit
    override fun J(value: Boolean) = Unit
    override fun R(events: o_2.b_2?) = Unit
    override fun W(value: Int, flag: Boolean) = Unit
    override fun X(volume: Float) = Unit
    override fun Z(value: Int) = Unit
    override fun b0(item: s_2?, reason: Int) = Unit
    override fun d(value: x_2?) = Unit
    override fun d0(value: Boolean) = Unit
    override fun e0(mediaMetadata: n_2?) = Unit
    override fun f(value: Int) = Unit
    override fun h0(value: Int, flag: Boolean) = Unit
    override fun i0(timeMillis: Long) = Unit
    override fun k0(value: l_2?) = Unit
    override fun l0(timeMillis: Long) = Unit
    override fun m() = Unit
    override fun m0(value: v_2?) = Unit
    override fun n(value: b_2?) = Unit
    override fun q0(value: w_2?) = Unit
    override fun t(cueGroup: g2.b_2?) = Unit
    override fun t0(parameters: f?) = Unit
    override fun u(value: l_2?) = Unit
    override fun v0(value: Int, flag: Boolean) = Unit
    override fun w(metadata: Metadata?) = Unit
    override fun w0(error: PlaybackException?) = Unit
    override fun x() = Unit
    override fun x0(timeMillis: Long) = Unit
    override fun y(value: Boolean) = Unit
    override fun z0(value: Int) = Unit

}
