/*
 * Turns the latest search query into a UI state stream. It shows a loading state, waits, then runs
 * searchAll, while favourite toggling is passed on separately. Because of transformLatest, a new
 * query cancels the pending wait or in-flight search of the previous one. Any failure becomes
 * Error and its details are dropped. The pipeline starts with the first subscriber, showing Idle
 * until then, and runs until viewModelScope ends.
 */
package com.ixdevia.abookpro.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixdevia.abookpro.domain.usecases.mybooks.SetFavoriteStateUseCase
import com.ixdevia.abookpro.domain.usecases.search.SearchAllUseCase
import com.ixdevia.abookpro.entities.Book
import com.garvedex.abook.transfer.coroutines.unfold
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import state.SearchUiState as SearchState
import state.toUiItems

class SearchViewModel(
    private val searchAllUseCase: SearchAllUseCase,
    private val setFavoriteStateUseCase: SetFavoriteStateUseCase
) : ViewModel() {

    /**
     * The initial empty string also goes through the pipeline once uiState is first collected, so
     * a search for "" runs after one second.
     */
    private val searchQuery = MutableStateFlow("")

    // Each new query shows loading, waits a second, then runs the search
    val uiState: StateFlow<SearchState> = searchQuery
        .transformLatest { model ->
            emit(SearchState.Loading)
            // A newer query cancels here, so only a query left unchanged for a full second reaches
            // searchAll.
            delay(1000)
            emitAll(
                searchAllUseCase.searchAll(model)
                    .unfold(
                        onSuccess = {
                            if (it.authors.isEmpty() && it.books.isEmpty() && it.readers.isEmpty()) {
                                // Empty only when all three lists are empty; if any one has
                                // results, Success is used even when the other lists are empty.
                                SearchState.Empty
                            } else {
                                SearchState.Success(
                                    authors = it.authors.toUiItems(),
                                    books = it.books.toUiItems(),
                                    readers = it.readers.toUiItems()
                                )
                            }
                        },
                        onFailure = { error, code ->
                            SearchState.Error
                        }
                    )
            )
        }
        .stateIn(viewModelScope, SharingStarted.Lazily, SearchState.Idle)

    fun search(query: String) = viewModelScope.launch {
        // StateFlow ignores a value equal to the current one, so submitting the same query again
        // does not restart the search.
        searchQuery.value = query
    }

    /**
     * The call runs in viewModelScope and is cancelled if the ViewModel is cleared.
     */
    fun setFavoriteState(book: Book) = viewModelScope.launch {
        setFavoriteStateUseCase.setFavorite(book)
    }

}
