/*
 * Exposes a paged list of locally stored books, deletes books, and loads one book's tracks into a
 * stream of UI states. The paged list is built once, at construction, from the injected use case's
 * repository and dispatcher, and is cached in viewModelScope so collectors share one upstream.
 * Track loading sends Loading and then one result state through uiState.
 */
package com.ixdevia.abookpro.mybooks

import kotlinx.coroutines.flow.flowOn
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import com.ixdevia.abookpro.domain.usecases.localbooks.DeleteMyBookUseCase
import com.ixdevia.abookpro.domain.usecases.localbooks.GetLocalTracksUseCase
import com.ixdevia.abookpro.entities.Book
import com.ixdevia.abookpro.entities.Track
import com.ixdevia.abookpro.entities.sort.LocalBooksSortType
import com.ixdevia.abookpro.repository.localbooks.LocalBooksRepository
import com.garvedex.abook.transfer.extension.onFailureAsync
import com.garvedex.abook.transfer.extension.onSuccessAsync
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.api.client.GetMyBooksUseCase

class MyBookViewModel(
    getMyBooksUseCase: GetMyBooksUseCase,
    private val deleteMyBookUseCase: DeleteMyBookUseCase,
    private val getLocalTracksUseCase: GetLocalTracksUseCase,
) : ViewModel() {

    /**
     * This value is not observed; a change takes effect only when the repository next reads it.
     */
    var sortType = LocalBooksSortType.OLD

    // The sort type is read lazily so the repository always sees the current value
    val myBooks = ((getMyBooksUseCase.repository as LocalBooksRepository).getLocalBooks {
                sortType
            }).flowOn(getMyBooksUseCase.dispatcher as CoroutineDispatcher)
        .cachedIn(viewModelScope)

    /**
     * Because it has no replay, a state emitted while nothing is collecting is lost.
     */
    val uiState = MutableSharedFlow<UiState>()

    fun deleteMyBook(book: Book) {
        viewModelScope.launch {
            deleteMyBookUseCase.deleteBook(book)
        }
    }

    fun getLocalTracks(bookId: String) {
        viewModelScope.launch {
            uiState.emit(UiState.Loading)
            getLocalTracksUseCase.getTracks(bookId)
                .onSuccessAsync { tracks ->
                    if (tracks.isNotEmpty()) {
                        uiState.emit(UiState.Content(tracks))
                    } else {
                        uiState.emit(UiState.Empty)
                    }
                }
                .onFailureAsync { _, _ ->
                    uiState.emit(UiState.Empty)
                }
        }
    }

    sealed interface UiState {
        object Loading : UiState
        object Empty : UiState
        data class Content(val tracks: List<Track>) : UiState
    }
}
