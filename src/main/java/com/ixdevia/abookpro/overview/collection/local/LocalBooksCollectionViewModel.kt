/*
 * Lists local books as a paged flow, deletes them, and builds a new book from a local folder's
 * tracks, reporting that outcome only through events, which the screen must collect.
 */
package com.ixdevia.abookpro.overview.collection.local

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn

import com.ixdevia.abookpro.domain.usecases.localbooks.DeleteMyBookUseCase
import com.ixdevia.abookpro.domain.usecases.localbooks.GetLocalTracksUseCase
import com.ixdevia.abookpro.entities.Book
import com.ixdevia.abookpro.entities.sort.LocalBooksSortType
import com.garvedex.abook.transfer.extension.onFailureAsync
import com.garvedex.abook.transfer.extension.onSuccessAsync

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

import app.api.client.GetMyBooksUseCase

@HiltViewModel
class LocalBooksCollectionViewModel @Inject constructor(
    getMyBooksUseCase: GetMyBooksUseCase,
    private val deleteMyBookUseCase: DeleteMyBookUseCase,
    private val getLocalTracksUseCase: GetLocalTracksUseCase
) : ViewModel() {


    /**
     * With no replay or buffer, emit waits for current collectors, and an event sent while none
     * collect is lost.
     */
    val events = MutableSharedFlow<UiEvent>()

    /**
     * The sort lambda always yields NEW, and cachedIn keeps loaded pages for the view model's
     * lifetime.
     */
    val books = getMyBooksUseCase.repository.getLocalBooks { LocalBooksSortType.NEW }
        .flowOn(getMyBooksUseCase.dispatcher)
        .cachedIn(viewModelScope)


    fun deleteMyBook(book: Book) {
        viewModelScope.launch {
            deleteMyBookUseCase.deleteBook(book)
        }
    }

    fun prepareBook(localFolder: String) {
        viewModelScope.launch {
            val result = getLocalTracksUseCase.getTracks(localFolder)
            result.onSuccessAsync {
                // An empty track list and a failed lookup both end in NoBooksPrepared, so the
                // screen cannot tell them apart.
                if (it.isEmpty()) {
                    events.emit(UiEvent.NoBooksPrepared)
                } else {
                    // The id is the current time in milliseconds, so two books prepared within the
                    // same millisecond share an id.
                    val book =Book(
                        id = System.currentTimeMillis(),
                        tracks = it
                    )
                    events.emit(UiEvent.OnBookPrepared(book))
                }
            }.onFailureAsync { status, event ->
                events.emit(UiEvent.NoBooksPrepared)
            }
        }
    }

    sealed interface UiEvent {

        data class OnBookPrepared(val book: Book): UiEvent

        object NoBooksPrepared: UiEvent

    }

}
