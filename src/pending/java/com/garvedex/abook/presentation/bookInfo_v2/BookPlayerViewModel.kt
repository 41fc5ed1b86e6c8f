/*
 * Backs a book player screen. It loads a book by id, either from the app catalogue or from the
 * user's own books, and publishes that book and state derived from it through LiveData. It
 * forwards UI actions to the router and the book and bookmark use cases. Call setupInitParams
 * first to start loading. Playback is handed to the PlayerDelegate only once both the book and the
 * player controller are present, and these two can arrive in either order. The delegate shares
 * bookLD and viewModelScope with this class and is stopped in onCleared.
 */
package com.garvedex.abook.presentation.bookInfo_v2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import com.ixdevia.abookpro.entities.BookLocationType
import com.garvedex.abook.domain.entity.Bookmark
import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.domain.use_case.interactor.book.BookUseCase
import com.garvedex.abook.domain.use_case.interactor.bookmark.BookmarkUseCase
import com.garvedex.abook.presentation.bookInfo.common.BookRatingUI
import com.garvedex.abook.presentation.player.general.PlayerController
import com.garvedex.core.presentation.fragment.BaseViewModelImpl

import java.io.File
import java.util.UUID

import kotlinx.coroutines.launch

class BookPlayerViewModel(
    private val router: BookPlayerContract.Router,
    private val rootFile: File,
    private val bookUseCase: BookUseCase,
    private val bookmarkUseCase: BookmarkUseCase
) : BaseViewModelImpl(), BookPlayerContract.ViewModel {
    override val bookLD = MutableLiveData<Book?>()
    override val bookLoadingProgress = MutableLiveData<Boolean>()
    override val isBookDownloadLD = MutableLiveData<Boolean>()
    override val isBookFavoriteLD = MutableLiveData<Boolean>()

    /**
     * Built on first access. onCleared reads it, so it is created there if nothing used it
     * earlier.
     */
    override val playerDelegate: PlayerDelegate by lazy {
        PlayerDelegate(
            bookLD,
            rootFile,
            viewModelScope,
            bookUseCase,
            bookmarkUseCase
        )
    }
    /**
     * Each new book value is swapped for a fresh LiveData that holds its rating. A null book maps
     * to an empty MutableLiveData that never emits, so observers keep the last rating they
     * received.
     */
    override val bookRatingLD: LiveData<BookRatingUI?> = bookLD.switchMap { book ->
        book?.let { MutableLiveData(BookRatingUI(it.rate, it.rateCount, it.reviewCount, false)) }
            ?: MutableLiveData()
    }
    private var bookId: Long? = null
    private var bookmarkId: Long? = null
    private var mediaController: PlayerController? = null
    /**
     * The setter calls onReadyToPlay on every assignment of true, not only on a change. A second
     * controller arriving after the book has loaded therefore starts the delegate again.
     */
    private var isReadyToPlay: Boolean = false
        set(value) {
            field = value
            if (value) {
                onReadyToPlay()
            }
        }

    override fun setupInitParams(
        bookId: Long,
        bookmarkId: Long?,
        bookLocationType: BookLocationType
    ) {
        this.bookId = bookId
        this.bookmarkId = bookmarkId
        setupBookInfo(bookId, bookmarkId, bookLocationType)

    }

    private fun setupBookInfo(
        bookId: Long,
        bookmarkId: Long?,
        bookLocationType: BookLocationType
    ) {
        viewModelScope.launch {
            // APP_BOOK refreshes the book info and marks the book as shown before reading it.
            // MY_BOOK only reads the user's copy.
            val book = when (bookLocationType) {
                BookLocationType.APP_BOOK -> {
                    bookUseCase.updateBookInfo(bookId)
                    bookUseCase.addToShowed(bookId)
                    bookUseCase.getBookById(bookId)
                }
                BookLocationType.MY_BOOK -> {
                    bookUseCase.getMyBookById(bookId)
                }
            }
            // bookLD is set before the three fetches because each of them reads bookLD.value. A
            // null result goes to the router as a download error instead.
            book?.let {
                bookLD.value = it
                fetchBookDownloadState()
                fetchBookFavoriteState()
                fetchReadyToPlay()
            } ?: run {
                router.onBookDownloadError()
            }
        }
    }

    /**
     * This may run before or after the book loads, and fetchReadyToPlay covers both orders.
     */
    override fun onPlayerControllerReady(controller: PlayerController?) {
        this.mediaController = controller
        playerDelegate.controller = controller
        fetchReadyToPlay()
    }

    private fun onReadyToPlay() {
        playerDelegate.onReadyToPlay(bookMarkId = bookmarkId)
    }

    override fun onBookDownload() {
        viewModelScope.launch {
            // With no book loaded, nothing happens. The flag turns true once both calls return,
            // whatever the state of the files on disk.
            bookLD.value?.let { book ->
                bookUseCase.addToDownloading(book.id)
                bookUseCase.addToDownloadingRemote(book.id)
                isBookDownloadLD.postValue(true)
            }
        }
    }

    override fun navigateToSubscription() {
        router.navigateToSubscription()
    }

    override fun onBackClick() {
        router.closeScreen()
    }

    override fun onShareClick() {
        bookLD.value?.let { book ->
            router.shareBook(book.id)
        }
    }

    override fun onFavoriteClick() {
        val book = bookLD.value
        book?.let {
            // The Book object is changed in place, so bookLD observers are not told about it.
            // isBookFavoriteLD is refreshed below instead. For example, favorite false becomes
            // true, and the LiveData then reads true.
            it.favorite = !it.favorite
            bookUseCase.setBookFavoritesState(book)
        }
        fetchBookFavoriteState()
    }

    override fun onAuthorClick() {
        bookLD.value?.let { book ->
            book.author?.let { author ->
                router.showAuthorScreen(author)
            }
        }
    }

    override fun onReaderClick() {
        bookLD.value?.let { book ->
            book.reader?.let {
                router.showReaderScreen(it)
            }
        }
    }

    override fun onGenresClick() {
        bookLD.value?.let { book ->
            book.genres?.let {
                router.showGenresScreen(it)
            }
        }
    }

    override fun onBookSeriesClick() {
        bookLD.value?.let { book ->
            book.series?.let {
                router.showBookSeriesScreen(it)
            }
        }
    }

    override fun onCreateBookMark(title: String) {
        // A bookmark is saved only when the book, the track progress and the current track are all
        // known. Otherwise the call does nothing.
        bookLD.value?.let { book ->
            playerDelegate.trackProgressLD.value?.let { trackProgress ->
                playerDelegate.currentTrackLD.value?.let { currentTrack ->
                    //create bookmark
                    val bookmark = Bookmark()
                    bookmark.apply {
                        text = title
                        time = trackProgress
                        trackUrl = currentTrack.url
                        this.book = book
                        trackId = currentTrack.id
                        // random non-negative id
                        id = UUID.randomUUID().mostSignificantBits and Long.MAX_VALUE
                    }
                    bookmarkUseCase.addBookmark(bookmark)
                }
            }
        }
    }

    override fun onClickByBookCover(revealX: Int, revealY: Int) {
        bookLD.value?.let { book ->
            router.navigateToBookCover(revealX, revealY, book.imageUrl)
        }
    }

    /**
     * The text is sent with " (Android report)" appended. Whether onSuccess runs is left to the
     * use case.
     */
    override fun onReportBook(text: String, onSuccess: () -> Unit) {
        viewModelScope.launch {
            bookLD.value?.let { book ->
                bookUseCase.reportBook(book.id, "$text (Android report)", onSuccess)
            }
        }
    }

    /**
     * This uses the id from setupInitParams, so it works before the book has finished loading.
     */
    override fun rateBook() {
        val bookId = bookId
        if (bookId != null) {
            router.navigateToComment(bookId)
        }
    }

    private fun fetchReadyToPlay() {
        // Ready only when both are present. A loaded book with a null controller gives false, and
        // no playback starts.
        isReadyToPlay = (bookLD.value != null && mediaController != null)
    }

    private fun fetchBookDownloadState() {
        viewModelScope.launch {
            // Reads false while no book is loaded.
            isBookDownloadLD.value = bookLD.value?.isAllTracksDownloaded(rootFile) ?: false

        }
    }

    private fun fetchBookFavoriteState() {
        isBookFavoriteLD.value = bookLD.value?.favorite ?: false
    }

    override fun onCleared() {
        // The delegate is stopped before the base class clears itself.
        playerDelegate.onStop()
        super.onCleared()
    }

    class Factory(
        private val router: BookPlayerContract.Router,
        private val bookUseCase: BookUseCase,
        private val bookmarkUseCase: BookmarkUseCase,
        private val rootFile: File
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Always builds a BookPlayerViewModel, whatever modelClass asks for.
            return BookPlayerViewModel(router, rootFile, bookUseCase, bookmarkUseCase) as T
        }
    }
}
