/*
 * Exposes the repository's paged bookmarks and deletes bookmarks by id. The stream is taken from
 * the injected paged-books use case by casting its repository to BookmarksRepository and its
 * dispatcher to CoroutineDispatcher. A mismatched type fails with ClassCastException when the view
 * model is created.
 */
package com.ixdevia.abookpro.favorite.bookmarks

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import pagedbooks.GetPagedBooksUseCase as d0_2
import com.ixdevia.abookpro.repository.bookmarks.BookmarksRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flowOn
import com.ixdevia.abookpro.domain.usecases.bookmarks.DeleteBookmarksUseCase
import kotlinx.coroutines.launch

class BookmarksViewModel(
    getBookmarks: d0_2,
    private val deleteBookmarksUseCase: DeleteBookmarksUseCase
) : ViewModel() {

    // Paged bookmarks of the repository, cached in the view model scope
    val bookmarks = (getBookmarks.repository as BookmarksRepository).observeBookmarks()
        .flowOn(getBookmarks.dispatcher as CoroutineDispatcher).cachedIn(viewModelScope)

    /**
     * Fire-and-forget: nothing is returned, and the deletion is cancelled if the view model is
     * cleared first.
     */
    fun deleteBookmarks(ids: List<Long>) {
        viewModelScope.launch {
            deleteBookmarksUseCase.delete(ids)
        }
    }
}
