/*
 * Backs the local book list screen. It streams saved books into myBooks for the chosen sort,
 * deletes books, and scans a picked directory for tracks. One-shot results reach the UI through
 * event. Navigation and analytics go through the router and Analytics.
 */
package com.garvedex.abook.presentation.mybooks.presentation.booklist

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garvedex.abook.analytics.Analytics
import com.ixdevia.abookpro.entities.BookLocationType
import com.garvedex.abook.core.presentation.liveData.SingleLiveEvent
import com.garvedex.abook.core.utils.isNotNullOrEmpty
import com.garvedex.abook.domain.entity.mybooks.MyBook
import com.garvedex.abook.domain.use_case.usecase.mybooks.DeleteMyBookUseCase
import com.garvedex.abook.domain.use_case.usecase.mybooks.GetLocalTracksUseCase
import com.garvedex.abook.domain.use_case.usecase.mybooks.GetMyBooksUseCase
import com.garvedex.abook.presentation.sort.FilterNavFlow
import com.garvedex.abook.presentation.sort.SortType
import com.garvedex.abook.presentation.sort.toDomain
import com.garvedex.core.presentation.fragment.BaseViewModelImpl
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class MyBookViewModel(
    private val router: MyBookRouter,
    private val getMyBooksUseCase: GetMyBooksUseCase,
    private val deleteMyBookUseCase: DeleteMyBookUseCase,
    private val getLocalTracksUseCase: GetLocalTracksUseCase,
    private val analytics: Analytics
) : BaseViewModelImpl(), CoroutineScope {

    /**
     * Reuses viewModelScope's context, so every launch here is cancelled when the view model is
     * cleared.
     */
    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext

    val myBooks = MutableLiveData<List<MyBook>>()

    val event: SingleLiveEvent<Event> = SingleLiveEvent()

    private var myBooksJob: Job? = null

    /**
     * Starts collecting newest-first as soon as the view model exists.
     */
    init {
        setupMyBook(SortType.NEW)
    }

    /**
     * Content carries the tracks found; LocalTracksNotFound signals a null or empty scan result.
     */
    sealed interface Event {
        data class Content(val tracks: List<Uri>) : Event
        object LocalTracksNotFound : Event
    }


    fun setupMyBook(sort: SortType) {
        // Cancels the previous collection so only the latest sort keeps posting to myBooks.
        myBooksJob?.cancel()
        myBooksJob = launch {
            getMyBooksUseCase.invoke(sort.toDomain()).collect { books ->
                myBooks.postValue(books)
            }
        }
    }

    fun deleteMyBook(myBook: MyBook) {
        launch {
            deleteMyBookUseCase(myBook)
        }
    }

    /**
     * Assigns event.value directly, relying on viewModelScope running on the main thread.
     */
    fun getLocalTracks(directory: Uri) {
        launch {
            val tracks = getLocalTracksUseCase(directory)
            tracks.takeIf { it.isNotNullOrEmpty() }?.let {
                event.value = Event.Content(it)
            } ?: run {
                event.value = Event.LocalTracksNotFound
            }
        }
    }

    fun navigateToBook(bookId: Long) {
        analytics.reportEvent("LOCAL_BOOK_LISTENED")
        // Opens the book as a local one, with playback not started.
        router.navigateToBook(bookId, BookLocationType.MY_BOOK, false)
    }

    fun navigateToBookRedactor(myBook: MyBook) {
        router.navigateToBookReader(myBook)
    }

    fun navigateToFilter() {
        router.navigateToFilters(FilterNavFlow.MY_BOOKS)
    }
}
