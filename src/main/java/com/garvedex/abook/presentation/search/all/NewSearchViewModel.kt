/*
 * Runs a debounced search across books, authors and readers, exposes the outcome as LiveData, and
 * passes favorite changes and navigation on to the router and use cases. Each search call launches
 * a coroutine and stores it in searchJob, whose setter cancels the previous job. Only the latest
 * query survives the 1500 ms wait. A non-null result updates the stored query and posts a
 * FullSearchState, and navigateToSearchDetail later reuses that stored query.
 */
package com.garvedex.abook.presentation.search.all

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.garvedex.abook.analytics.Analytics
import com.ixdevia.abookpro.entities.BookLocationType
import com.garvedex.abook.domain.entity.search.SearchType
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.AuthorStrategy
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.ReaderStrategy
import com.garvedex.abook.domain.use_case.usecase.book.SetFavoriteStateUseCase
import com.garvedex.abook.domain.use_case.usecase.search.SearchAllUseCase
import com.garvedex.core.presentation.fragment.BaseViewModelImpl

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlin.coroutines.CoroutineContext

class NewSearchViewModel(
    private val searchAll: SearchAllUseCase,
    private val setFavoriteState: SetFavoriteStateUseCase,
    private val router: SearchRouter,
    private val analytics: Analytics
) : BaseViewModelImpl(), CoroutineScope {

    /**
     * Borrowing viewModelScope's context ties every launch here to the ViewModel's lifetime, so
     * pending work is cancelled when the ViewModel is cleared.
     */
    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext

    // Starting a new search cancels the previous one
    private var searchJob: Job? = null
        set(value) {
            field?.cancel()
            field = value
        }

    /**
     * Holds the last query that produced a result, not the last one typed.
     */
    private var query: String = ""

    private val _searchResult = MutableLiveData<FullSearchState>()
    val searchResult: LiveData<FullSearchState>
        get() = _searchResult

    fun reportStartSearch() {
        analytics.reportEvent("START_NEW_SEARCH")
    }

    fun search(query: String) {
        searchJob = launch {
            // This wait acts as a debounce: typing "ab" and then "abc" 300 ms apart cancels the
            // first job here, so only "abc" is searched.
            delay(1500)
            searchAll(query)
                ?.let {
                    // The query is stored together with the posted result, so detail navigation
                    // uses the query behind what is shown.
                    this@NewSearchViewModel.query = query
                    _searchResult.postValue(FullSearchState.wrapResult(it))
                }
        }
    }

    fun setFavoriteState(bookId: Long, isFavorite: Boolean) {
        // This job is not stored in searchJob, so a new search does not cancel a favorite update.
        launch {
            setFavoriteState.invoke(bookId, isFavorite)
        }
    }

    fun navigateToSearchDetail(type: SearchType) {
        router.navigateToSearchDetails(type, query)
    }

    fun navigateToBookInfo(bookId: Long) {
        // The book is always opened as APP_BOOK and not playing.
        router.navigateToBook(bookId, BookLocationType.APP_BOOK, false)
    }

    /**
     * Opens a list of this author's books, titled with the author's name.
     */
    fun navigateToAuthor(
        authorId: Long,
        authorName: String
    ) = router.navigateToBooksList(authorName, AuthorStrategy(authorId, authorName))

    fun navigateToReader(
        readerId: Long,
        readerName: String
    )= router.navigateToBooksList(readerName, ReaderStrategy(readerId, readerName))

}
