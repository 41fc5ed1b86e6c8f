/*
 * Connects a book screen's LiveData to a shared PlayerController, exposing the current track, play
 * state, duration and progress. User actions go through withCurrentSource. If the controller is
 * not already playing this book, it installs a global PlayerSource for the book, attaches
 * observers, prepares the controller and sends a start bundle with saved progress. It then waits
 * 500 ms and runs the action. The delegate is its own LifecycleOwner: assigning a controller moves
 * it to RESUMED and onStop moves it to DESTROYED, which bounds the controller observers registered
 * with it. Most paths dereference bookLD.value with !!, so a book must be loaded first.
 */
package com.garvedex.abook.presentation.bookInfo_v2

import android.net.Uri
import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.ixdevia.abookpro.entities.BookLocationType
import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.domain.entity.Bookmark
import com.garvedex.abook.domain.entity.Track
import com.garvedex.abook.domain.use_case.interactor.book.BookUseCase
import com.garvedex.abook.domain.use_case.interactor.bookmark.BookmarkUseCase
import com.garvedex.abook.presentation.player.base.PlayerSource
import com.garvedex.abook.presentation.player.common.actions.MediaSessionCustomActions
import com.garvedex.abook.presentation.player.general.PlayerConfig
import com.garvedex.abook.presentation.player.general.PlayerController
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PlayerDelegate(
    private val bookLD: LiveData<Book?>,
    private val rootFile: File,
    private val scope: CoroutineScope,
    private val bookUseCase: BookUseCase,
    private val bookMarksUseCase: BookmarkUseCase
) : BookPlayerContract.PlayerDelegate, LifecycleOwner {

    override val currentTrackLD = MediatorLiveData<Track>()
    override val isPlayNowLD = MediatorLiveData<Boolean>()
    override val trackDurationLD = MutableLiveData<Long>()
    override val trackProgressLD = MutableLiveData<Long>()
    override val trackPercentProgressLD = MutableLiveData<Int>()

    /**
     * Each assignment, including null, sets the lifecycle to RESUMED so that lifecycle-bound
     * observers registered with this owner start receiving updates.
     */
    var controller: PlayerController? = null
        set(value) {
            field = value
            lifecycleRegistry.currentState = Lifecycle.State.RESUMED
        }

    /**
     * DESTROYED detaches every observer that was registered with this delegate as its lifecycle
     * owner.
     */
    fun onStop() {
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }

    override fun onPlayPauseClick() {
        withCurrentSource {
            controller?.playPause()
        }
    }

    override fun onPrevClick() {
        withCurrentSource {
            controller?.skipToPrevious()
        }
    }

    override fun onNextClick() {
        withCurrentSource {
            controller?.skipToNext()
        }
    }

    override fun onReplay30Click() {
        withCurrentSource {
            controller?.back30Sec()
        }
    }

    override fun onForward30Click() {
        withCurrentSource {
            controller?.forward30Sec()
        }
    }

    override fun onTrackSelected(indexOfList: Int, track: Track) {
        withCurrentSource { controller?.setCurrentTrack(indexOfList) }
    }

    /**
     * Converts a percentage into a millisecond position: a 200000 ms track at 25 gives 50000.
     * Nothing is sent until a duration has been posted.
     */
    override fun onSeekToPercentProgress(progress: Int) {
        withCurrentSource {
            trackDurationLD.value?.let {
                controller?.seekTo((it.toFloat() * progress / 100).toLong())
            }
        }
    }

    /**
     * Unlike the click handlers, this does not switch sources first, so it affects whatever the
     * controller is currently playing.
     */
    override fun updateSpeed(speed: Float) {
        controller?.updateSpeed(speed)
    }

    /**
     * The bundle value is untyped, so this is true only when it holds a Long equal to bookId. A
     * null controller or missing metadata yields false.
     */
    fun isBookPlayedNow(bookId: Long) =
        controller?.metadata?.bundle?.get("book_id") == bookId

    /**
     * A null bookmark id means the book resumes from its saved reading progress.
     */
    fun onReadyToPlay(bookMarkId: Long?) {
        if (bookMarkId != null) readyWithBookmark(bookMarkId) else readyWithoutBookmark()
    }

    /**
     * A bookmark id that no longer resolves falls back to the plain resume path.
     */
    private fun readyWithBookmark(bookMarkId: Long) {
        scope.launch {
            val bookMark = bookMarksUseCase.getBookmark(bookMarkId)
            if (bookMark != null) {
                playBookmark(bookMark)
            } else {
                readyWithoutBookmark()
            }
        }
    }

    /**
     * If this book is already playing, only the observers are reattached. Otherwise nothing is
     * played: the LiveData is filled from stored progress for display, after first clearing any
     * stale track. Track time is in seconds and is scaled to ms, so 90 becomes 90000. Progress
     * pointing past the track list is ignored.
     */
    private fun readyWithoutBookmark() {
        if (isBookPlayedNow(bookLD.value!!.id)) {
            controller?.isAlreadyInit()
            observeCurrentTrackIndex()
            observeCurrentPlayerSession()
        } else {
            scope.launch {
                currentTrackLD.postValue(null)
                val progressCurrent =
                    bookUseCase.getReadBookProgress(bookLD.value!!.id)
                if (progressCurrent != null && progressCurrent.trackIndex < bookLD.value!!.tracks.size) {
                    currentTrackLD.postValue(bookLD.value!!.tracks[progressCurrent.trackIndex])
                    trackProgressLD.postValue(progressCurrent.trackPosition)
                    trackDurationLD.postValue(bookLD.value!!.tracks[progressCurrent.trackIndex].time * 1000L)
                    trackPercentProgressLD.postValue(progressCurrent.trackPercentPosition)
                }
            }
        }
    }

    /**
     * The source is installed before prepare so the controller loads this book.
     * setupBookWithBookmarkToPlayer launches its own coroutine, so its playFromSearch runs after
     * this method returns.
     */
    private fun playBookmark(bookMark: Bookmark) {
        updateGlobalBookSource()
        observeCurrentTrackIndex()
        controller?.prepare()
        setupBookWithBookmarkToPlayer(bookMark)
        observeCurrentPlayerSession()
    }

    /**
     * If the book is missing, the action is skipped entirely. The 500 ms delay gives the newly
     * started source time to begin before the action is sent to the controller. addToReading runs
     * only when switching to this book.
     */
    private fun withCurrentSource(block: () -> Unit) {
        scope.launch {
            bookLD.value?.let { book ->
                if (!isBookPlayedNow(book.id)) {
                    updateGlobalBookSource()
                    observeCurrentTrackIndex()
                    controller?.prepare()
                    setupCurrentBookToPlayer()
                    observeCurrentPlayerSession()
                    bookUseCase.addToReading(book.id)
                    delay(500)
                }
                block.invoke()
            }
        }
    }

    /**
     * Builds the start bundle for playFromSearch. The saved position is written under both
     * "track_time" and "track_position". Without usable progress, playback starts at track 0, time
     * 0, and the track LiveData is left untouched.
     */
    private fun setupCurrentBookToPlayer() {
        scope.launch {
            val bookBundle = Bundle()
            val bookLocationType = if (bookLD.value?.isMyBook == true) {
                BookLocationType.MY_BOOK
            } else BookLocationType.APP_BOOK

            bookBundle.putLong("book_id", bookLD.value!!.id)
            bookBundle.putLong("book_type", bookLocationType.value)
            bookBundle.putString("title", bookLD.value!!.title)
            bookBundle.putString("image_url", bookLD.value!!.imageUrl)

            val progressCurrent =
                bookUseCase.getReadBookProgress(bookLD.value!!.id)
            if (progressCurrent != null && progressCurrent.trackIndex < bookLD.value!!.tracks.size) {
                bookBundle.putInt("track_index", progressCurrent.trackIndex)
                bookBundle.putLong("track_time", progressCurrent.trackPosition)
                bookBundle.putInt("track_index", progressCurrent.trackIndex)
                bookBundle.putLong("track_position", progressCurrent.trackPosition)
                currentTrackLD.postValue(bookLD.value!!.tracks[progressCurrent.trackIndex])
                trackProgressLD.postValue(progressCurrent.trackPosition)
            } else {
                bookBundle.putInt("track_index", 0)
                bookBundle.putLong("track_time", 0)
            }
            controller?.playFromSearch(bookBundle)
        }
    }

    /**
     * first throws NoSuchElementException if the bookmark's track id is not among the book's
     * tracks. indexOf returns the first equal track.
     */
    private fun setupBookWithBookmarkToPlayer(bookmark: Bookmark) {
        scope.launch {
            val bookBundle = Bundle()
            val bookLocationType = if (bookLD.value?.isMyBook == true) {
                BookLocationType.MY_BOOK
            } else BookLocationType.APP_BOOK

            bookBundle.putLong("book_id", bookLD.value!!.id)
            bookBundle.putLong("book_type", bookLocationType.value)
            bookBundle.putString("title", bookLD.value!!.title)
            bookBundle.putString("image_url", bookLD.value!!.imageUrl)

            val tracks = bookLD.value!!.tracks
            tracks.first { it.id == bookmark.trackId }.let {
                val indexOfTrack = tracks.indexOf(it)
                bookBundle.putInt("track_index", indexOfTrack)
                bookBundle.putLong("track_time", bookmark.time)
                bookBundle.putInt("track_index", indexOfTrack)
                bookBundle.putLong("track_position", bookmark.time)
                currentTrackLD.postValue(tracks[indexOfTrack])
                trackProgressLD.postValue(bookmark.time)
            }
            controller?.playFromSearch(bookBundle)
        }
    }

    /**
     * The source is removed before being added again, because MediatorLiveData rejects re-adding
     * the same source with a different observer lambda. An index outside the track list posts
     * null.
     */
    private fun observeCurrentTrackIndex() {
        controller?.let { controller ->
            currentTrackLD.removeSource(controller.currentIndex)
            currentTrackLD.addSource(controller.currentIndex) { currentIndex ->
                currentTrackLD.postValue(bookLD.value?.tracks?.getOrNull(currentIndex))
            }
        }
    }

    /**
     * State events are applied only while the controller reports isInit; missing keys default to
     * 0. The track index is written back into controller.currentIndex, which reaches
     * currentTrackLD through observeCurrentTrackIndex. Metadata without a duration is ignored.
     */
    private fun observeCurrentPlayerSession() {
        controller?.observeSessionEvent(
            MediaSessionCustomActions.UPDATE_STATE.name,
            this
        ) {
            if (controller?.isInit == true) {
                trackPercentProgressLD.postValue(it?.getLong("track_progress")?.toInt() ?: 0)
                trackProgressLD.postValue(it?.getLong("track_time") ?: 0)
                controller?.currentIndex?.postValue(it?.getInt("track_index") ?: 0)
            }
        }
        controller?.observeMetadata(this) { metadata ->
            val duration = metadata?.getLong(MediaMetadataCompat.METADATA_KEY_DURATION) ?: return@observeMetadata
            trackDurationLD.postValue(duration)
        }

        // Uses controller!!, so this throws if no controller has been assigned.
        isPlayNowLD.removeSource(controller!!.playingLive)
        isPlayNowLD.addSource(controller!!.playingLive) {
            isPlayNowLD.postValue(it)
        }
    }

    /**
     * Returns whether a source was installed; the callers ignore the result. The tracks and titles
     * come from the book captured at call time, but customMetadata reads bookLD again each time it
     * is accessed.
     */
    private fun updateGlobalBookSource(): Boolean {
        val book = bookLD.value
        if (book != null) {
            PlayerConfig.source.value = object : PlayerSource {
                override val customMetadata: Bundle
                    get() {
                        val bookBundle = Bundle()
                        val bookLocationType = if (bookLD.value?.isMyBook == true) {
                            BookLocationType.MY_BOOK
                        } else BookLocationType.APP_BOOK
                        bookBundle.putLong("book_id", bookLD.value!!.id)
                        bookBundle.putLong("book_type", bookLocationType.value)
                        return bookBundle
                    }

                // Returns null until load has filled data.
                override fun first(): MediaMetadataCompat? = data.firstOrNull()

                // Pairs each URL with the track at the same index, so getTrackUrls must return
                // URLs in track order and no more URLs than there are tracks.
                override suspend fun load() {
                    val uriList = book.getTrackUrls(rootFile)
                    data = uriList.mapIndexed { index, uri ->
                        MediaMetadataCompat.Builder().from(uri, book.tracks[index].name)
                            .build()
                    }
                    state = 3
                }

                override suspend fun search(query: String?, extras: Bundle?): List<MediaMetadataCompat> = data

                override fun iterator(): Iterator<MediaMetadataCompat> = data.iterator()

                // Returns the track name stored as the display description, or an empty string if
                // it is absent. An out-of-range index throws.
                override fun getTrackTitle(index: Int): String {
                    return data[index].getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION) ?: ""
                }

                // Each entry carries the book's title, cover and author, with the track name as
                // its description. A null author name becomes an empty string.
                fun MediaMetadataCompat.Builder.from(url: String, title: String): MediaMetadataCompat.Builder {
                    putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, Uri.parse(url).toString())
                    putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, book.imageUrl)
                    putString(MediaMetadataCompat.METADATA_KEY_TITLE, book.title)
                    putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, book.author.name ?: "")
                    putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION, title)
                    return this
                }
            }
            return true
        }
        return false
    }

    /**
     * Created lazily, on first access to the controller setter, onStop or getLifecycle.
     */
    private val lifecycleRegistry: LifecycleRegistry by lazy { LifecycleRegistry(this) }

    override fun getLifecycle(): Lifecycle {
        return lifecycleRegistry
    }
}
