/*
 * Backs the player screen by turning the playback controller's state into flows of book details,
 * position, timing, playlist and sleep-timer values, and by turning user actions into use-case
 * calls. Most book-derived values come from bookFlow, which follows the controller's current book
 * and reads it from the book-info source or the local-book source depending on isAppBook. One-off
 * UI commands such as expanding or collapsing the player, or confirming a bookmark or report, go
 * out through eventFlow. Every action method launches in viewModelScope, so its work is cancelled
 * when the view model is cleared.
 */
package com.ixdevia.abookpro.bookinfo.player

import android.text.format.DateUtils
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixdevia.abookpro.core.usecase.ConflatedEventBus
import com.ixdevia.abookpro.bookinfo.common.BookPlayer
import com.ixdevia.abookpro.bookinfo.common.PlaylistItem
import com.ixdevia.abookpro.common.subscriptions.SubscriptionManagerImpl
import com.ixdevia.abookpro.domain.usecases.bookmarks.CreateBookmarkUseCase
import com.ixdevia.abookpro.domain.usecases.books.FetchBookInfoUseCase
import com.ixdevia.abookpro.domain.usecases.books.GetBookInfoUseCase
import com.ixdevia.abookpro.domain.usecases.books.SendReportUseCase
import com.ixdevia.abookpro.domain.usecases.mybooks.SetFavoriteStateUseCase
import com.ixdevia.abookpro.domain.usecases.player.CreateSleepTimerUseCase
import com.ixdevia.abookpro.domain.usecases.player.GetRemainingSleepTimerUseCase
import com.ixdevia.abookpro.entities.Book
import com.ixdevia.abookpro.entities.BookReportType
import com.ixdevia.abookpro.entities.Bookmark
import com.ixdevia.abookpro.entities.Track
import com.ixdevia.abookpro.player.controller.PlaybackController
import com.garvedex.abook.transfer.extension.fromAsyncAction
import com.garvedex.abook.transfer.extension.onFailureAsync
import com.garvedex.abook.transfer.extension.onSuccessAsync
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.util.Collections
import java.util.IdentityHashMap
import localbooks.GetLocalBookUseCase
import sleepstate.HasSleepTimerUseCase
import sleeptimer.GetSleepTimerDurationUseCase

/**
 * Implements BookPlayer so other screens can start playback through playBook; the last four
 * constructor parameters are not kept as properties and are used only to build flows during
 * construction.
 */
class PlayerViewModel(
    val controller: PlaybackController,
    val setFavoriteStateUseCase: SetFavoriteStateUseCase,
    val createBookmarkUseCase: CreateBookmarkUseCase,
    val sendReportUseCase: SendReportUseCase,
    val fetchBookInfoUseCase: FetchBookInfoUseCase,
    val getBookInfoUseCase: GetBookInfoUseCase,
    val getLocalBookUseCase: GetLocalBookUseCase,
    val hasSleepTimerUseCase: HasSleepTimerUseCase,
    val createSleepTimerUseCase: CreateSleepTimerUseCase,
    getRemainingSleepTimerUseCase: GetRemainingSleepTimerUseCase,
    getSleepTimerDurationUseCase: GetSleepTimerDurationUseCase,
    getRemainingTime: ConflatedEventBus,
    subscriptionManager: SubscriptionManagerImpl
) : ViewModel(), BookPlayer {

    /**
     * With no replay or buffer, an event emitted while nothing is collecting is dropped, and emit
     * suspends until current collectors take it.
     */
    val eventFlow = MutableSharedFlow<PlayerEvent>()

    // Notifies the controller whenever a book is loaded or unloaded
    val bookState = controller.playbackState.map {
        // These start/stop calls run only while something collects bookState, because of
        // WhileSubscribed; until then the value stays NoBook.
        if (it == null) {
            controller.stopPositionUpdates()
            BookState.NoBook
        } else {
            controller.startPositionUpdates()
            BookState.BookLoaded
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), BookState.NoBook)

    // Collapses the player when no book is loaded
    @OptIn(ExperimentalCoroutinesApi::class)
    val bookFlow = controller.playbackState.onEach {
        // bookFlow is not shared, so each collector (title, favourite, download state, getBook)
        // runs this chain on its own and each may emit CollapsePlayer.
        if (it == null) eventFlow.emit(PlayerEvent.CollapsePlayer)
    }.filterNotNull().flatMapLatest {
        // flatMapLatest drops the previous book's source when the controller switches books, so a
        // late update from the old book is not emitted.
        if (it.isAppBook)
            getBookInfoUseCase.getBookInfo(it.id)
        else getLocalBookUseCase.observeBookById(it.id)
    }

    val position = controller.currentPosition

    val isPlaying = controller.isActualPlaying

    val duration = controller.currentDuration

    val bufferedPosition = controller.bufferedPosition

    val speed = controller.playbackSpeed

    // For example, a position of 125000 ms reads "02:05".
    val positionText = position.map { DateUtils.formatElapsedTime(it / 1000) }

    val isPlayerVisible = controller.hasBook

    /**
     * Both a null playback state and an empty track list give false.
     */
    val hasAudioTracks = controller.playbackState.map { !it?.tracks.isNullOrEmpty() }

    val isFavorite = bookFlow.map { it.favorite }

    val bookTitle = bookFlow.map { it.title }

    val isDownloading = bookFlow.map { it.isDownloading }

    @OptIn(ExperimentalCoroutinesApi::class)
    val trackBookFlow = bookFlow.flatMapLatest {
        // Re-subscribes to isPlayingNow with the new id whenever bookFlow emits a different book.
        controller.isPlayingNow(it.id)
    }

    /**
     * Lazily keeps collecting once started; the initial 0 makes sleepTimerVisibility GONE until
     * the first real value arrives.
     */
    val sleepTimerRemaining = getRemainingSleepTimerUseCase().stateIn(
        viewModelScope,
        SharingStarted.Lazily,
        0L
    )
    val sleepTimerDuration = getSleepTimerDurationUseCase().stateIn(
        viewModelScope,
        SharingStarted.Lazily,
        0L
    )

    val totalTime = controller.durationOfCurrentTrack

    val currentTrackIndex = controller.currentTrackIndexState

    // Falls back to an empty track on error
    val currentTrack = combine(
        controller.playbackState,
        controller.currentTrackIndexState
    ) { book, trackIndex ->
        book?.tracks?.getOrElse(trackIndex) { Track() }
    }.catch { emit(Track()) }.filterNotNull()

    /**
     * For example, a track of 300000 ms at position 125000 ms leaves 175000 ms.
     */
    val remainingTime = combine(position, totalTime) { position, totalTime ->
        totalTime - position
    }

    // Tracks whose time has already been converted to seconds
    private val convertedTracks: MutableSet<Track> =
        Collections.newSetFromMap(IdentityHashMap<Track, Boolean>())

    // Builds the playlist items, marking the current track
    val playlist = combine(
        controller.playbackState.filterNotNull(),
        controller.currentTrackIndexState
    ) { book, trackIndex ->
        book.tracks.mapIndexed { i, track ->
            track.apply {
                // The track is changed in place, and the identity set makes sure each object is
                // divided once: a time of 360000 becomes 360 on the first emission and stays 360
                // when a new track index re-runs this block.
                if (book.isMyBook && convertedTracks.add(track))
                    time /= 1000
            }
            // The list index doubles as the item's position, so the current flag is set only where
            // it equals the controller's track index.
            PlaylistItem(track, i == trackIndex, i)
        }
    }.catch {
        // After catch the combined upstream has ended, so the playlist stays empty until the view
        // model is rebuilt.
        emit(emptyList())
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(),
        emptyList()
    )

    val sleepTimerActive = getRemainingTime.h<Long>()

    // The timer views show only while some sleep time remains.
    val sleepTimerVisibility = sleepTimerRemaining.map { if (it > 0) View.VISIBLE else View.GONE }
    val subscriptions = subscriptionManager.subscriptions

    suspend fun getBook(): Book? {
        // Suspends until bookFlow emits a book; null comes only if the flow finishes without
        // emitting one.
        return bookFlow.firstOrNull()
    }

    override fun playBook(book: Book, bookmark: Bookmark?, onLoaded: () -> Unit) {
        viewModelScope.launch {
            // App books are refreshed first so the following read returns fresh data; local books
            // are read directly.
            if (book.isAppBook)
                fetchBookInfoUseCase.fetchBookInfo(book.id)
            val loadedBook = if (book.isAppBook)
                getBookInfoUseCase.getBookInfo(book.id).firstOrNull()
            else getLocalBookUseCase.observeBookById(book.id).firstOrNull()
            if (loadedBook != null) {
                // Replaying the book that is already loaded skips onLoaded and the expand event
                // but still passes the bookmark to the controller.
                val isBookLoaded = controller.playbackState.value?.id == loadedBook.id
                if (!isBookLoaded) {
                    onLoaded()
                    eventFlow.emit(PlayerEvent.ExpandPlayer)
                }
                // If neither source returns a book, nothing is played and no event is sent.
                controller.playBook(loadedBook, bookmark)
            }
        }
    }

    fun collapsePlayer() {
        viewModelScope.launch {
            eventFlow.emit(PlayerEvent.CollapsePlayer)
        }
    }

    fun expandPlayer() {
        viewModelScope.launch {
            eventFlow.emit(PlayerEvent.ExpandPlayer)
        }
    }

    fun cancelSleepTimer() {
        viewModelScope.launch {
            // A duration of 0 is passed to the create call rather than using a separate cancel
            // call.
            createSleepTimerUseCase(0L)
        }
    }

    fun createBookmark(title: String) {
        viewModelScope.launch {
            // Without a current book, the bookmark is silently skipped.
            val book = getBook() ?: return@launch
            fromAsyncAction {
                // Without a current track, the action returns null and no bookmark is created or
                // announced.
                val track = currentTrack.firstOrNull() ?: return@fromAsyncAction null
                val bookmark = Bookmark(
                    createdAt = System.currentTimeMillis(),
                    bookId = book.id,
                    trackUrl = track.url,
                    trackId = track.id,
                    time = position.value,
                    text = title
                )
                createBookmarkUseCase.create(bookmark)
                eventFlow.emit(PlayerEvent.BookmarkCreated)
            }.onFailureAsync { _, _ ->
                eventFlow.emit(PlayerEvent.TransferCompleted)
            }
        }
    }

    fun openSleepTimer() {
        viewModelScope.launch {
            // Only the first value of the timer state is read, so the choice reflects the state at
            // the moment the sleep timer is opened.
            val hasTimer = hasSleepTimerUseCase().first()
            if (hasTimer)
                eventFlow.emit(PlayerEvent.SleepTimerOn)
            else eventFlow.emit(PlayerEvent.SleepTimerOff)
        }
    }

    fun reportBook(reason: String) {
        viewModelScope.launch {
            val book = getBook() ?: return@launch
            // The report is tagged BY_USER; success emits ReportSent, and failure emits
            // TransferCompleted.
            sendReportUseCase.sendReport(book.id, reason, BookReportType.BY_USER)
                .onSuccessAsync {
                    eventFlow.emit(PlayerEvent.ReportSent)
                }.onFailureAsync { _, _ ->
                    eventFlow.emit(PlayerEvent.TransferCompleted)
                }
        }
    }

    fun setFavoriteState() {
        viewModelScope.launch {
            val book = getBook()
            if (book != null) {
                // The whole book is handed over, and the use case decides the new favourite value.
                setFavoriteStateUseCase.setFavorite(book = book)
            }
        }
    }

    /**
     * Mirrors whether the controller has a playback state, as mapped in bookState.
     */
    sealed class BookState {
        object NoBook : BookState()
        object BookLoaded : BookState()
    }

    /**
     * Single-shot UI commands sent through eventFlow; none of them carries data.
     */
    sealed interface PlayerEvent {
        object BookmarkCreated : PlayerEvent
        object CollapsePlayer : PlayerEvent
        object ExpandPlayer : PlayerEvent
        object TransferCompleted : PlayerEvent
        object ReportSent : PlayerEvent
        object SleepTimerOff : PlayerEvent
        object SleepTimerOn : PlayerEvent
    }
}
