/*
 * Turns the book supplied by the source strategy into state flows for the book itself, its
 * playlist membership and its recommended books, and sends one-off UI events through a shared
 * flow. On creation, unless the book is local, it records the book as viewed and refetches its
 * info. Playing refreshes purchases, shows loading, refetches the info if the book has no tracks,
 * and then either starts playback or emits PlayReady when there is neither free time nor a
 * subscription. Once playback has started, it checks the FirstImpression achievement. Reporting
 * and favoriting run in the view model scope, and reporting answers with an event.
 */
package com.ixdevia.abookpro.bookinfo

import com.garvedex.abook.core.utils.TimeUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixdevia.abookpro.core.usecase.ConflatedEventBus
import app.books.usecases.BookListUseCases
import app.core.EventRouter
import com.ixdevia.abookpro.billing.BillingManager
import com.ixdevia.abookpro.bookinfo.common.BookPlayer
import com.ixdevia.abookpro.common.strategies.BookInfoSourceStrategy
import com.ixdevia.abookpro.common.subscriptions.SubscriptionManagerImpl
import com.ixdevia.abookpro.domain.usecases.achievements.FetchAchievementByIdUseCase
import com.ixdevia.abookpro.domain.usecases.books.FetchBookInfoUseCase
import com.ixdevia.abookpro.domain.usecases.books.SendReportUseCase
import com.ixdevia.abookpro.domain.usecases.mybooks.AddToViewedUseCase
import com.ixdevia.abookpro.domain.usecases.mybooks.SetFavoriteStateUseCase
import com.ixdevia.abookpro.entities.Book
import com.ixdevia.abookpro.entities.Track
import com.ixdevia.abookpro.entities.BookReportType
import com.ixdevia.abookpro.entities.achievements.AchievementType
import com.ixdevia.abookpro.player.controller.PlaybackController
import com.ixdevia.abookpro.repository.achievements.AchievementsRepository
import com.garvedex.abook.transfer.extension.onFailureAsync
import com.garvedex.abook.transfer.extension.onSuccessAsync
import com.garvedex.abook.transfer.model.TransferStatus
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import result.Result2

class BookPlayerViewModel(
    private val strategy: BookInfoSourceStrategy,
    subscriptionManager: SubscriptionManagerImpl,
    private val billingManager: BillingManager,
    private val fetchBookInfoUseCase: FetchBookInfoUseCase,
    private val addToViewedUseCase: AddToViewedUseCase,
    private val playerPlayBookController: BookPlayer,
    private val controller: PlaybackController,
    private val setFavoriteStateUseCase: SetFavoriteStateUseCase,
    getRemainingTimeUseCase: ConflatedEventBus,
    private val sendReportUseCase: SendReportUseCase,
    private val getHasFreeTimeUseCase: EventRouter,
    private val fetchAchievementByIdUseCase: FetchAchievementByIdUseCase,
    private val getAchievementByIdUseCase: ConflatedEventBus,
    booksInteractor: BookListUseCases,
) : ViewModel() {

    /**
     * The strategy is the only argument the factory takes per instance.
     */
    interface ViewModelFactory {
        fun create(strategy: BookInfoSourceStrategy): BookPlayerViewModel
    }

    interface ViewEvent {
        data class OnBookClick(val book: Book) : ViewEvent
        data class OnLoadingPlayer(val isLoading: Boolean) : ViewEvent
        object NetworkError : ViewEvent
        object GenericError : ViewEvent
        object PlayReady : ViewEvent
        object ReportSent : ViewEvent
    }

    sealed class RecommendedState {
        object Loading : RecommendedState()
        data class Content(val books: List<Book>) : RecommendedState()
        object Empty : RecommendedState()
    }

    /**
     * With no replay or buffer, emit waits for active collectors, and an event emitted while
     * nothing collects is lost.
     */
    private val _events = MutableSharedFlow<ViewEvent>()

    val events: Flow<ViewEvent> = _events

    /**
     * Collection starts at creation, and until the strategy's flow emits, the value is a Book
     * holding only strategy.bookId. So getBook(), play() and reportBook() can see this placeholder
     * with the Book defaults in its other fields.
     */
    val bookState: StateFlow<Book> = strategy.getBook(booksInteractor)
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = Book(id = strategy.bookId)
        )

    /**
     * Each new book value cancels the previous playlist query and starts one for the new id.
     */
    val isInPlaylist: Flow<Boolean> = bookState.flatMapLatest { book ->
        controller.isBookInPlaylist(book.id)
    }

    /**
     * Because bookState already holds the placeholder, the map runs at once, so Loading usually
     * lasts only until that first mapping.
     */
    val uiState: StateFlow<RecommendedState> = bookState
        .map { book ->
            when {
                // An empty list gives Empty rather than an empty Content, so the view can tell no
                // recommendations apart from some.
                book.recommendedBooks.isEmpty() -> RecommendedState.Empty
                else -> RecommendedState.Content(book.recommendedBooks)
            }
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = RecommendedState.Loading
        )

    val subscriptionState = subscriptionManager.hasSubscriptions

    /**
     * Each value from the bus becomes one formatted time string.
     */
    val remainingTimeText: Flow<String> = getRemainingTimeUseCase.h<Long>()
        .map {
            TimeUtils.millisecondsToTime(it.toLong())
        }

    /**
     * The two jobs are independent: viewModelScope uses a SupervisorJob, so a failure in one does
     * not cancel the other. A local book skips both.
     */
    init {
        viewModelScope.launch {
            if (strategy is BookInfoSourceStrategy.LocalBook) return@launch
            addToViewedUseCase.execute(strategy.bookId)
        }
        viewModelScope.launch {
            if (strategy is BookInfoSourceStrategy.LocalBook) return@launch
            fetchBookInfoUseCase.fetchBookInfo(strategy.bookId)
        }
    }

    /**
     * Returns the current snapshot, which may still be the placeholder.
     */
    fun getBook(): Book = bookState.value

    fun onBookClick(book: Book) {
        viewModelScope.launch {
            _events.emit(ViewEvent.OnBookClick(book))
        }
    }

    // The play icon starts the book the same way as the play button; no chapter is picked yet.
    fun onChapterSelected(chapter: Track?) = play()

    /**
     * Purchases are refreshed before the suspendable part starts and are not awaited.
     */
    fun play() {
        billingManager.updatePurchases()
        viewModelScope.launch {
            setLoading(true)
            if (bookState.value.tracks.isEmpty()) {
                // On false the helper has already emitted the error event, so only the loading
                // indicator is cleared here.
                val isFetchingNewTracksSucceed = isContinueWithRecheckBookTracks()
                if (!isFetchingNewTracksSucceed) {
                    setLoading(false)
                    return@launch
                }
            }

            // Only the first value of each flow is read, and an empty flow counts as false. If
            // either check succeeds, playback proceeds.
            val hasFreeTime = (getHasFreeTimeUseCase.createFlow() as Flow<Boolean>).firstOrNull() ?: false
            val hasSubs = subscriptionState.firstOrNull() ?: false
            if (hasFreeTime || hasSubs) {
                // The lambda runs when the player invokes it. It clears loading, then after 500 ms
                // reads the achievement once.
                playerPlayBookController.playBook(bookState.value, null) {
                    setLoading(false)
                    viewModelScope.launch {
                        delay(500)
                        // The achievement repository is held by the event bus passed in as the use case
                        val achievement = (getAchievementByIdUseCase.b as AchievementsRepository)
                            .observeAchievementById(AchievementType.FirstImpression.typeId)
                            .firstOrNull()
                        // A missing achievement, or one already at its maximum level, skips the
                        // fetch.
                        if (achievement != null && !achievement.hasMaxLevel()) {
                            fetchAchievementByIdUseCase
                                .fetchById(AchievementType.FirstImpression.typeId)
                        }
                    }
                }
            } else {
                // Neither free listening time nor a subscription is available
                setLoading(false)
                // Loading is cleared before PlayReady is emitted, so the view receives both events
                // in this branch.
                _events.emit(ViewEvent.PlayReady)
            }
        }
    }

    /**
     * The id comes from the current snapshot. Any failure status maps to GenericError, and success
     * maps to ReportSent.
     */
    fun reportBook(message: String) {
        viewModelScope.launch {
            val book = getBook()
            sendReportUseCase.sendReport(
                bookId = book.id,
                message = message,
                reportType = BookReportType.BY_USER
            ).onSuccessAsync {
                _events.emit(ViewEvent.ReportSent)
            }.onFailureAsync { _, _ ->
                _events.emit(ViewEvent.GenericError)
            }
        }
    }

    /**
     * A null item falls back to the book currently held in bookState.
     */
    fun setFavoriteState(item: Book?) {
        viewModelScope.launch {
            val book = item ?: bookState.value
            setFavoriteStateUseCase.setFavorite(book)
        }
    }

    /**
     * Emitting in its own coroutine lets non-suspending code, such as the playback callback, call
     * this.
     */
    private fun setLoading(isLoading: Boolean) {
        viewModelScope.launch {
            _events.emit(ViewEvent.OnLoadingPlayer(isLoading))
        }
    }

    // Refetches the book info; on failure emits an error event and returns false
    private suspend fun isContinueWithRecheckBookTracks(): Boolean {
        // NETWORK_ERROR maps to NetworkError and every other failure status to GenericError. The
        // method returns true only for Result2.Success.
        val result = fetchBookInfoUseCase.fetchBookInfo(strategy.bookId)
        result.onFailureAsync { status, _ ->
            val errorEvent = when (status) {
                TransferStatus.NETWORK_ERROR -> ViewEvent.NetworkError
                else -> ViewEvent.GenericError
            }
            _events.emit(errorEvent)
        }
        val isContinue = result is Result2.Success
        return isContinue
    }
}
