/*
 * Drives the book info screen. setPlayerSource loads a book on an IO coroutine, refreshes app
 * books from the server, and publishes the book, a player start bundle and download state through
 * LiveData. The currentIndex mediator joins currentBook and currentTrack into the playing track's
 * position, and the time observer saves that position with the time as reading progress. Click
 * handlers read the loaded PlayerBook in book, so they do nothing until a load finishes.
 * updateBookSource installs the book as the global player source and starts playback.
 */
package com.garvedex.abook.presentation.bookInfo

import android.net.Uri
import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.util.Log
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.garvedex.abook.analytics.Analytics
import com.ixdevia.abookpro.entities.BookLocationType
import com.ixdevia.abookpro.entities.BookLocationType.APP_BOOK
import com.ixdevia.abookpro.entities.BookLocationType.MY_BOOK
import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.domain.entity.Bookmark
import com.garvedex.abook.domain.entity.ReadBookProgress
import com.garvedex.abook.domain.entity.Track
import com.garvedex.abook.domain.entity.playerEntity.PlayerBook
import com.garvedex.abook.domain.use_case.interactor.book.BookUseCase
import com.garvedex.abook.domain.use_case.interactor.book.player_strategy.BookSourceStrategy
import com.garvedex.abook.domain.use_case.interactor.book.player_strategy.MyBookPlayerStrategy
import com.garvedex.abook.domain.use_case.interactor.bookmark.BookmarkUseCase
import com.garvedex.abook.domain.use_case.interactor.notifications.NotificationsUseCase
import com.garvedex.abook.presentation.bookInfo.common.BookRatingUI
import com.garvedex.abook.presentation.player.base.PlayerSource
import com.garvedex.abook.presentation.player.general.PlayerConfig
import com.garvedex.core.presentation.fragment.BaseViewModelImpl
import com.garvedex.abook.core.presentation.liveData.SingleLiveEvent
import com.garvedex.abook.domain.use_case.common.livedata.SingleLiveManager
import java.io.File
import java.net.HttpURLConnection
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Id of the book whose player source was set last
var bookId: Long? = null

class BookInfoViewModel(
    private val bookUseCase: BookUseCase,
    private val bookmarkUseCase: BookmarkUseCase,
    private val notificationsUseCase: NotificationsUseCase,
    private val router: BookInfoContract.Router,
    private val analytics: Analytics,
    private val root: File
) : BaseViewModelImpl(), BookInfoContract.ViewModel, CoroutineScope {

    /**
     * One-off dialogs for the view to show; SingleLiveEvent delivers each one once.
     */
    sealed class Event {
        object ShowBookNotFoundDialog : Event()
        object EmptyPlayListDialog : Event()
    }

    private var book: PlayerBook? = null
    private val job = Job()
    /**
     * Plain launch calls in this class run on IO under job, which onCleared cancels.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.IO + job

    override val showPlaylistDialog = SingleLiveManager<Book>()
    override val play = SingleLiveManager(true)

    /**
     * Ignores a new strategy whose bookId equals the current one. postValue also ends in setValue,
     * so repeated setPlayerSource calls for the same book leave this value unchanged.
     */
    private val source: MutableLiveData<BookSourceStrategy> = object : MediatorLiveData<BookSourceStrategy>() {
        override fun setValue(value: BookSourceStrategy?) {
            if (this.value?.bookId == value?.bookId) return
            super.setValue(value)
        }
    }
    override val event = SingleLiveEvent<Event>()
    override val time = MutableLiveData<Long>()
    override val currentTrack: MediatorLiveData<Track> = object : MediatorLiveData<Track>() {}
    override val currentBook = MutableLiveData<Book>()
    /**
     * Holds the index of the current track within the current book's track list. It is recomputed
     * whenever either the book or the track changes.
     */
    private val currentIndex = object : MediatorLiveData<Int>() {
        private var items = listOf<Long>()
        private var currentId = -1L

        init {
            addSource(currentBook) {
                it ?: return@addSource
                synchronized(items) {
                    items = it.tracks.map {
                        it.id
                    }
                    checkPosition()
                }
            }

            addSource(currentTrack) {
                synchronized(items) {
                    currentId = it.id
                    checkPosition()
                }
            }
        }

        // With track ids [10, 20, 30] and currentId 20 it posts 1. When the id is missing, or the
        // index is already the value, nothing is posted.
        private fun checkPosition() {
            val index = items.indexOf(currentId)

            if (index != -1) {
                if (value == null || value != index) postValue(index)
            }
        }
    }

    override val allTracksDownloaded = MutableLiveData<Boolean>()
    override val bookBundle = MutableLiveData<Bundle>()

    override val bookModel = MutableLiveData<PlayerBook>()
    override val bookLD = MutableLiveData<Book>()
    /**
     * A null book maps to an empty LiveData with no value. Otherwise the rating comes from the
     * book's rate and counts, with the last flag fixed to false.
     */
    override val bookRatingLD: LiveData<BookRatingUI> = bookLD.switchMap {
        it ?: return@switchMap MutableLiveData<BookRatingUI>()
        MutableLiveData(
            BookRatingUI(
                it.rate,
                it.rateCount,
                it.reviewCount,
                false
            )
        )
    }

    override fun navigateToSubscription() {
        router.navigateToSubscription()
    }

    override fun rateBook() {
        book?.book?.let { router.navigateToComment(it.id) }
    }

    /**
     * Flips the favourite flag, saves it, and copies it into bookModel's book so observers redraw.
     * The copy is skipped when bookModel has no value yet.
     */
    override fun onClickByStar() {
        book?.book?.let {
            it.favorite = !it.favorite
            bookUseCase.setBookFavoritesState(it)
            bookModel.postValue(
                (bookModel.value)?.apply {
                    book?.favorite = it.favorite
                } ?: return
            )
        }
    }
    override fun onShareClick() {
        book?.book?.let {
            router.shareBook(it.id)
            reportEvent("SHARE_BOOK_CLICKED")
        }
    }

    override fun reportEvent(event: String) {
        analytics.reportEvent(event)
    }

    override fun onClickByBookCover(revealX: Int, revealY: Int) {
        book?.book?.let {
            router.navigateToBookCover(
                revealX,
                revealY,
                it.imageUrl
            )
        }
    }

    override fun deleteBook() {
        viewModelScope.launch {
            // Reads book only when the coroutine runs, so a book loaded later is not deleted by an
            // earlier call.
            book?.book?.let {
                bookUseCase.deleteBook(it.id)
            }
        }
    }

    /**
     * Metadata handle
     */
    override fun onBookGenreClick() {
        book?.book?.let {
            router.showGenresScreen(it.genres)
        }
    }

    override fun onBookAuthorClick() {
        book?.book?.let {
            router.showAuthorScreen(it.author)
        }
    }

    override fun onBookReaderClick() {
        book?.book?.let {
            router.showReaderScreen(it.reader)
        }
    }

    override fun onBookSeriesClick() {
        book?.book?.let {
            // A book without a series does nothing on click.
            val series = it.series ?: return
            router.showSeriesScreen(series)
        }
    }

    override fun setPlayerSource(source: BookSourceStrategy, locationType: BookLocationType) {
        // Posting a strategy for the same bookId is dropped by the filter in source, but the book
        // is still reloaded below.
        this.source.postValue(source)
        launch {
            book = bookUseCase.getBookAsync(source)
            bookLD.postValue(book?.book)
            bookModel.postValue(book)
            currentBook.postValue(book?.book)

            // App books are refreshed from the server. A 404 counts as "not found" only when not
            // every track is stored under root; otherwise the refreshed book is reloaded.
            if (locationType == APP_BOOK) {
                val updateStatus = bookUseCase.updateBookInfo(source.bookId)
                if (updateStatus == HttpURLConnection.HTTP_NOT_FOUND
                    && book?.book?.isAllTracksDownloaded(root) != true) {
                    event.postValue(Event.ShowBookNotFoundDialog)
                } else {
                    book = bookUseCase.getBookAsync(source)
                }
            }


            // Sets the file-level bookId that the progress observer and getReadBookProgress read.
            // With no book, nothing further is posted.
            bookId = book?.book?.id ?: return@launch
            // An empty playlist that is not fully downloaded is reported first; the dialog is
            // posted only from the report's callback.
            if (book?.book?.tracks?.isEmpty() == true && book?.book?.isAllTracksDownloaded(root) != true) {
                bookUseCase.reportBook(bookId!!, "Empty playlist (Android report)") {
                    event.postValue(Event.EmptyPlayListDialog)
                }
            }
            // The bundle carries what the player needs: book type, track URLs under root, id,
            // titles, resume point, title and cover.
            val bundle =
                bundleOf(
                    "book_type" to if (source is MyBookPlayerStrategy) MY_BOOK.value else APP_BOOK.value
                )
            val list = arrayListOf<String>()
            list.addAll(book?.book!!.getTrackUrls(root))
            bundle.putStringArrayList("tracks", list)
            bundle.putLong("book_id", book?.book?.id!!)
            bundle.putStringArray(
                "tracks_titles",
                (book?.book?.tracks?.map { it.name } ?: emptyList()).toTypedArray()
            )
            // Resumes from saved progress; without any, playback starts at track 0, time 0.
            bookUseCase.getReadBookProgress(bookId!!)?.let {
                bundle.putInt("track_index", it.trackIndex)
                bundle.putLong("track_time", it.trackPosition)
                Unit
            } ?: kotlin.run {
                bundle.putInt("track_index", 0)
                bundle.putLong("track_time", 0)
            }
            bundle.putString("title", book?.book?.title)
            bundle.putString("image_url", book?.book?.imageUrl)
            // Posts the book again so currentIndex rebuilds its id list from the refreshed tracks.
            currentBook.postValue(book?.book)
            allTracksDownloaded.postValue(book?.book?.isAllTracksDownloaded(root) ?: false)
            bookBundle.postValue(bundle)

            bookLD.postValue(book?.book)
            bookModel.postValue(book)
        }
    }

    override fun onBookDownloaded() {
        allTracksDownloaded.postValue(book?.book?.isAllTracksDownloaded(root) ?: false)
    }

    override fun addToReadingCategory() {
        // Only books that are not the user's own are added to the reading category.
        if (book?.book != null && book!!.book!!.isMyBook.not()) {
            bookUseCase.addToReading(book!!.book!!.id)
        }
    }

    /**
     * Creating a bookmark quietly does nothing when no book, time or current track is known yet.
     */
    override fun onCreateBookmark(text: String) {
        val book = book?.book ?: return
        val bookmark = Bookmark()
        bookmark.text = text
        bookmark.time = time.value ?: return
        bookmark.trackUrl = currentTrack.value?.url ?: return
        bookmark.book = book
        // The mask clears the sign bit so the id is never negative: 0x8000000000000005 becomes 5.
        bookmark.id = UUID.randomUUID().mostSignificantBits and java.lang.Long.MAX_VALUE
        bookmark.trackId = currentTrack.value?.id ?: return
        bookmarkUseCase.addBookmark(bookmark)
    }

    override fun onReportBook(text: String, onSuccess: () -> Unit) {
        viewModelScope.launch {
            book?.book?.let {
                bookUseCase.reportBook(it.id, "$text (Android report)", onSuccess)
            }
        }
    }

    /**
     * Uses the file-level bookId from the latest setPlayerSource, which may belong to another
     * instance, and returns null before any load.
     */
    override suspend fun getReadBookProgress(): ReadBookProgress? = withContext(Dispatchers.IO){
        bookId?.let { bookUseCase.getReadBookProgress(it) }
    }

    init {
        // When every track is stored, the book is recorded as downloading both locally and
        // remotely.
        allTracksDownloaded.observeForever {
            if (it) {
                currentBook.value?.id?.let {id ->
                    bookUseCase.addToDownloading(id)
                    bookUseCase.addToDownloadingRemote(id)
                }
            }
        }

        // Each non-zero time saves progress as (bookId, track index, time). It is skipped until
        // both the id and the index are known.
        time.observeForever {
            if (it == 0L) return@observeForever
            bookId ?: return@observeForever
            currentIndex.value ?: return@observeForever
            bookUseCase.setBookProgress(bookId!!, currentIndex.value!!, it)
        }

        // Keeps the mediator active so it follows its sources
        currentIndex.observeForever {

        }
    }

    override fun onCleared() {
        // Cancelling the job stops any setPlayerSource coroutine still running before the base
        // cleanup.
        job.cancel()
        super.onCleared()
    }

    fun sendNotification() {
        try {
            Log.d("myLog", "ON_CREATE")
            // Sends a notification only when a source id and a loaded book both exist; any
            // exception is printed and swallowed.
            notificationsUseCase.sendBookNotification(source.value?.bookId ?: return, (book?.book ?: return).title)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Replaces the global PlayerConfig.source with one built from this book, then triggers play
     * and the notification. A null book changes nothing.
     */
    override fun updateBookSource(book: PlayerBook?) {
        book ?: return
        PlayerConfig.source.value = object : PlayerSource() {
            override fun getCustomMetadata(): Bundle {
                return Bundle().apply {
                    // A book without an id is sent as -1, and the type follows isMyBook.
                    putLong("book_id", book.book?.id ?: -1L)
                    putLong("book_type", (if (book.book?.isMyBook == true) MY_BOOK else APP_BOOK).value.toLong())
                }
            }

            override fun first(): MediaMetadataCompat? {
                return data.firstOrNull()
            }

            override suspend fun load() {
                // Builds one metadata entry per track URL, taking the title from the track at the
                // same index. A missing book leaves data empty.
                data = book.book?.getTrackUrls(root)?.mapIndexed { index, url ->
                    MediaMetadataCompat.Builder()
                        .from(url, book.book?.tracks?.get(index)?.name ?: "")
                        .build()
                } ?: emptyList()
                state = 3
            }

            // The query and extras are ignored, so a search always returns the whole track list.
            override suspend fun search(query: String?, extras: Bundle?): List<MediaMetadataCompat> {
                return data
            }
            override fun iterator(): Iterator<MediaMetadataCompat> = data.iterator()

            override fun getTrackTitle(index: Int): String {
                // Track titles are stored as the display description in from, so they are read
                // back from that key.
                return data[index].getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION) ?: ""
            }

            // Fills the URI, cover, book title and author from the enclosing book, and takes only
            // the track title from the arguments.
            fun MediaMetadataCompat.Builder.from(
                url: String,
                title: String
            ): MediaMetadataCompat.Builder {

                putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, Uri.parse(url).toString())
                putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, book.book?.imageUrl ?: "")
                putString(MediaMetadataCompat.METADATA_KEY_TITLE, book.book?.title ?: "")
                putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, book.book?.author?.name ?: "")
                putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION, title)

                return this
            }
        }
        play.call()
        sendNotification()
    }
}
