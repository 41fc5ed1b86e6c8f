/*
 * Connects a media3 MediaController to state flows that other code collects, and forwards playback
 * commands to that controller. Commands such as play, seek and speed go straight to the
 * controller; they do nothing while it is null. Player callbacks update the track index and the
 * actual playing flag. Position, duration and buffered position come from run(), which reposts
 * itself on the main-thread handler from startPositionUpdates() until stopPositionUpdates(). The
 * current book lives in PlaybackStateHolder and is shared with any other code that uses that
 * holder.
 */
package com.ixdevia.abookpro.player.controller

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.AudioAttributes
import androidx.media3.common.DeviceInfo
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.CueGroup
import androidx.media3.session.MediaController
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
import logging.Logger

class PlaybackControllerImpl(
    private val context: Context
) : PlaybackController,
    DefaultLifecycleObserver, Player.Listener,
    Runnable {


    /**
     * Assigned from outside this class. Every call goes through a safe call, so commands and polls
     * made before it is set have no effect.
     */
    var controller: MediaController? = null

    /**
     * Bound to the main looper, so run() and all its reposts execute on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * This is the same flow object as PlaybackStateHolder.playbackState, so stop() and playBook()
     * change what every holder user sees.
     */
    override val playbackState = PlaybackStateHolder.playbackState

    /**
     * Set only from the onIsPlayingChanged callback, while playRequested is set by callers. The two
     * can differ, and stop() clears only playRequested.
     */
    private val actualPlaying: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val isActualPlaying: MutableStateFlow<Boolean> get() = this.actualPlaying
    private val position: MutableStateFlow<Long> = MutableStateFlow(0)
    override val currentPosition: MutableStateFlow<Long> get() = this.position

    private val duration: MutableStateFlow<Long> = MutableStateFlow(0)
    override val currentDuration: MutableStateFlow<Long> get() = this.duration

    /**
     * Written only by run(), so it stays still while position updates are stopped.
     */
    override val bufferedPosition: MutableStateFlow<Long> = MutableStateFlow(0)

    /**
     * Mirrors only speeds set through this class. The player's own parameter changes are ignored
     * because onPlaybackParametersChanged is empty.
     */
    override val playbackSpeed: MutableStateFlow<Float> = MutableStateFlow(1f)

    /**
     * Written only by setPlayRequested() and stop(); play() and playPause() leave it unchanged.
     */
    private val playRequested: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val isPlaying: MutableStateFlow<Boolean> get() = this.playRequested

    /**
     * Kept in step with the controller's currentMediaItemIndex by onStart, onResume, refreshState
     * and onMediaItemTransition.
     */
    private val currentTrackIndex: MutableStateFlow<Int> = MutableStateFlow(0)
    override val currentTrackIndexState get() = this.currentTrackIndex

    // A second stop (the hidden player's) finds no book and keeps the one taken off.
    override var stoppedBook: Book? = null


    // Falls back to an empty track when the index does not fit the book's tracks.
    private val currentTrack: Flow<Track> = playbackState
        .filterNotNull()
        .combine(currentTrackIndexState) { book, index ->
            book.tracks[index]
        }.catch {
            // For example, index 3 on a two-track book throws an index error, and this emits an
            // empty Track in its place.
            emit(Track())
        }

    /**
     * Recomputes on any emission of the four flows and reads the controller's duration at that
     * moment. The filter drops the negative value media3 reports while duration is unknown.
     */
    override val durationOfCurrentTrack: Flow<Long> = combine(
        playbackState, currentTrack, position, playRequested
    ) { _, _, _, _ ->
        controller?.duration ?: 0L
    }.filter { it >= 0 }


    override fun playPause() {
        controller?.let {
            if (it.isPlaying) it.pause() else {
                // prepare() runs only when playWhenReady is false, for example when paused or
                // idle. A player already set to play but still buffering just gets play() again.
                if (!it.playWhenReady) it.prepare()
                it.play()
            }
        }
    }

    /**
     * Always resets speed to 1x and mirrors that in playbackSpeed.
     */
    override fun play() {
        controller?.play()
        controller?.setPlaybackSpeed(1f)
        playbackSpeed.value = 1f
    }

    override fun stop() {
        // Only a non-null book is saved, so a stop with nothing loaded keeps the earlier
        // stoppedBook.
        playbackState.value?.let { stoppedBook = it }
        PlaybackStateHolder.playbackState.value = null
        // Sends STOP_PLAYING to the receiver after the shared state is cleared, then drops the
        // play request.
        context.sendBroadcast(
            PlayerControlIntents.createIntent(
                PlayerControlReceiver.Action.STOP_PLAYING
            )
        )

        playRequested.value = false
    }

    // Polls the controller's position and duration every 300 ms while updates are running.
    override fun run() {
        // With no controller, all three values fall back to 0. Duration is not filtered here, so
        // the unknown-duration value can appear.
        position.value = controller?.currentPosition ?: 0
        duration.value = controller?.duration ?: 0
        bufferedPosition.value = controller?.bufferedPosition ?: 0
        // Reposting creates the 300 ms loop. removeCallbacks clears every pending post of this
        // runnable, so one stop ends it even after repeated starts.
        handler.postDelayed(this, 300)
    }


    override fun onDestroy(owner: LifecycleOwner) {
        // Unregisters from the lifecycle so the observer is not kept after the owner is destroyed.
        owner.lifecycle.removeObserver(this)
    }

    override fun onPause(owner: LifecycleOwner) {
        // After this, the track index and actualPlaying stop following the player until a listener
        // is added again. onStart and onResume resync the index by reading the controller
        // directly.
        controller?.removeListener(this)
    }

    override fun onCreate(owner: LifecycleOwner) {}
    override fun onStop(owner: LifecycleOwner) {}
    override fun onStart(owner: LifecycleOwner) {
        controller?.let {
            currentTrackIndex.value = it.currentMediaItemIndex
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        controller?.let {
            currentTrackIndex.value = it.currentMediaItemIndex
        }
    }

    // Takes the track index from a newly attached controller.
    fun refreshState() {
        controller?.let {
            currentTrackIndex.value = it.currentMediaItemIndex
        }
    }

    override fun next() {
        controller?.seekToNext()
    }

    override fun previous() {
        controller?.seekToPrevious()
    }

    /**
     * The only writer of actualPlaying.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        this.actualPlaying.value = isPlaying
    }

    override fun seekForward() {
        controller?.seekForward()
    }

    override fun seekBack() {
        controller?.seekBack()
    }

    override fun stopPositionUpdates() {
        handler.removeCallbacks(this)
    }

    override fun startPositionUpdates() {
        handler.post(this)
    }

    override fun setPlaybackSpeed(speed: Float) {
        // The speed is passed on without a range check.
        controller?.setPlaybackSpeed(speed)
        playbackSpeed.value = speed
    }

    override fun setPlayRequested(isPlaying: Boolean) {
        playRequested.value = isPlaying
    }

    override fun seekTo(timeMillis: Long) {
        controller?.seekTo(timeMillis)
    }

    override fun playBook(playBook: Book?, bookmark: Bookmark?) {
        if (bookmark != null) {
            // With a bookmark, the book must be non-null. The bookmark's track is found by id. If
            // no track matches, indexOfFirst gives -1, no seek happens, and playback still starts.
            PlaybackStateHolder.playbackState.value = playBook!!
            val trackIndex: Int =
                playBook.tracks.indexOfFirst { it.id == bookmark.trackId }
            if (trackIndex >= 0 && trackIndex <= playBook.tracks.lastIndex) {
                Logger.tag("trackPosition")
                Logger.d("playBookmark: $trackIndex")

                seekToTrack(trackIndex, bookmark.time)
            }
        } else {
            // With no bookmark and a book different from the controller's current one, the saved
            // progress is restored only if its index fits. For example, trackIndex 4 on five
            // tracks seeks; trackIndex 5 is skipped. The same book, or a null book, only toggles
            // play/pause and returns without forcing 1x.
            if (playBook?.id != controller?.getBookId() && playBook != null) {
                PlaybackStateHolder.playbackState.value = playBook
                if (playBook.tracks.isNotEmpty()) {
                    val book = controller?.getBookId() == playBook.id
                    if (!book) {
                        val readingProgress: ReadBookProgress? =
                            playBook.readingProgress
                        if (readingProgress != null && playBook.tracks.size > readingProgress.trackIndex) {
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
        // Both paths that reach here start playback at 1x.
        controller?.play()
        controller?.setPlaybackSpeed(1f)
    }


    override fun seekToTrack(trackIndex: Int, trackPosition: Long) {
        // Any exception from seekTo is logged, and the player falls back to the start of the first
        // track. For example, a negative index makes media3 reject the seek and playback lands at
        // track 0, 0 ms.
        runCatching {
            controller?.seekTo(trackIndex, trackPosition)
            Logger.tag("PlaybackControllerImpl")
            Logger.d("position: $trackIndex time: $trackPosition")
        }.onFailure {
            Logger.tag("PlaybackControllerImpl")
            Logger.e(it)
            controller?.seekTo(0, 0L)
        }
    }

    override fun isPlayingNow(bookId: Long?): Flow<Boolean> {
        // True only for the book held in playbackState, and only while it is requested or actually
        // playing. After stop() clears the state, it is false for every id.
        return combine(
            isBookInPlaylist(bookId), playRequested, actualPlaying
        ) { inPlaylist, requested, playing -> inPlaylist && (requested || playing) }
    }

    override fun isBookInPlaylist(bookId: Long?): Flow<Boolean> {
        // A null bookId always gives false, even when no book is loaded.
        return playbackState.map { book ->
            bookId != null && bookId == book?.id
        }
    }

    override fun onMediaItemTransition(item: MediaItem?, value: Int) {
        // Reads the index from the controller instead of the passed item, and is skipped when no
        // controller is attached.
        val player = controller ?: return
        currentTrackIndex.value = player.currentMediaItemIndex
    }

    /**
     * The remaining listener callbacks are ignored.
     */
    override fun onSurfaceSizeChanged(width: Int, height: Int) = Unit
    override fun onPlayerError(error: PlaybackException) = Unit
    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) = Unit
    override fun onPlaybackSuppressionReasonChanged(value: Int) = Unit
    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) = Unit
    override fun onIsLoadingChanged(value: Boolean) = Unit
    override fun onEvents(player: Player, events: Player.Events) = Unit
    override fun onDeviceVolumeChanged(value: Int, flag: Boolean) = Unit
    override fun onVolumeChanged(volume: Float) = Unit
    override fun onPlaybackStateChanged(value: Int) = Unit
    override fun onTimelineChanged(item: Timeline, reason: Int) = Unit
    override fun onVideoSizeChanged(value: VideoSize) = Unit
    override fun onShuffleModeEnabledChanged(value: Boolean) = Unit
    override fun onPlaybackParametersChanged(mediaMetadata: PlaybackParameters) = Unit
    override fun onRepeatModeChanged(value: Int) = Unit
    override fun onPlayerStateChanged(flag: Boolean, value: Int) = Unit
    override fun onSeekBackIncrementChanged(timeMillis: Long) = Unit
    override fun onMediaMetadataChanged(value: MediaMetadata) = Unit
    override fun onSeekForwardIncrementChanged(timeMillis: Long) = Unit
    override fun onRenderedFirstFrame() = Unit
    override fun onTracksChanged(value: Tracks) = Unit
    override fun onAudioAttributesChanged(value: AudioAttributes) = Unit
    override fun onTrackSelectionParametersChanged(value: TrackSelectionParameters) = Unit
    override fun onCues(cueGroup: CueGroup) = Unit
    override fun onDeviceInfoChanged(parameters: DeviceInfo) = Unit
    override fun onPlaylistMetadataChanged(value: MediaMetadata) = Unit
    override fun onPlayWhenReadyChanged(flag: Boolean, value: Int) = Unit
    override fun onMetadata(metadata: Metadata) = Unit
    override fun onPlayerErrorChanged(error: PlaybackException?) = Unit
    override fun onMaxSeekToPreviousPositionChanged(timeMillis: Long) = Unit
    override fun onSkipSilenceEnabledChanged(value: Boolean) = Unit
    override fun onAudioSessionIdChanged(value: Int) = Unit

}
