/*
 * Backs the search detail screen by exposing a paged stream of search results for one search type.
 * It also turns user actions into router calls or a favorite update. Each page source takes its
 * query and type from this class, and the use case fetches the rows. Navigation calls go straight
 * to the router, while the favorite change runs as a coroutine tied to the ViewModel's scope.
 */
package com.garvedex.abook.presentation.search.detail

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.ixdevia.abookpro.entities.BookLocationType
import com.garvedex.abook.domain.entity.search.SearchResult
import com.garvedex.abook.domain.entity.search.SearchType
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.AuthorStrategy
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.ReaderStrategy
import com.garvedex.abook.domain.use_case.usecase.book.SetFavoriteStateUseCase
import com.garvedex.abook.domain.use_case.usecase.search.SearchUseCase
import com.garvedex.abook.presentation.search.detail.common.paging.SearchPagingDataSource
import com.garvedex.core.presentation.fragment.BaseViewModelImpl

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class SearchDetailViewModel(
    private val router: SearchDetailRouter,
    private val setFavoriteState: SetFavoriteStateUseCase,
    private val searchUseCase: SearchUseCase,
    private val type: SearchType,
    private var query: String
) : BaseViewModelImpl(), CoroutineScope {

    /**
     * Using viewModelScope's context means every launch here is cancelled when the ViewModel is
     * cleared.
     */
    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext

    /**
     * The factory reads the query property each time Paging builds a new source, so a value stored
     * by search is used by the next source created.
     */
    val searchResult: Flow<PagingData<SearchResult>> = Pager(
        config = PagingConfig(
            pageSize = 10
        ),
        pagingSourceFactory = {
            SearchPagingDataSource(query, type, searchUseCase)
        }
    ).flow.cachedIn(viewModelScope)

    fun navigateToBook(bookId: Long) {
        router.navigateToBook(bookId, BookLocationType.APP_BOOK, false)
    }

    fun navigateToAuthor(authorId: Long, authorName: String) {
        router.navigateToBooksList(authorName, AuthorStrategy(authorId, authorName))
    }

    fun navigateToReader(readerId: Long, readerName: String) {
        router.navigateToBooksList(readerName, ReaderStrategy(readerId, readerName))
    }

    /**
     * Returns at once, and the update finishes in the background.
     */
    fun setFavoriteState(bookId: Long, isFavorite: Boolean) {
        launch {
            setFavoriteState.invoke(bookId, isFavorite)
        }
    }

    fun search(query: String) {
        this.query = query
    }
}
