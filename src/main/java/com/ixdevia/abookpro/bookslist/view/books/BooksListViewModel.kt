/*
 * Holds the book list state for one BooksSourceStrategy: a paged book flow, a flow of all download
 * states, per-book download state flows, and delete and favorite actions launched in
 * viewModelScope. The strategy decides both which books getBooks yields and which category
 * deleteFromCategory clears. Dagger's assisted factory builds instances, taking the strategy at
 * creation time and injecting the rest.
 */
package com.ixdevia.abookpro.bookslist.view.books

import androidx.compose.ui.input.pointer.f
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.ixdevia.abookpro.common.strategies.BooksSourceStrategy
import com.ixdevia.abookpro.domain.usecases.downloadbooks.DeleteDownloadStateUseCase
import com.ixdevia.abookpro.domain.usecases.mybooks.DeleteBooksFromCategoryUseCase
import com.ixdevia.abookpro.domain.usecases.mybooks.SetFavoriteStateUseCase
import com.ixdevia.abookpro.entities.Book
import com.ixdevia.abookpro.entities.BookCategory
import com.ixdevia.abookpro.entities.mybooks.DownloadState
import downloads.DownloadBooksRepository
import kotlinx.coroutines.flow.flowOn
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import app.books.usecases.BookListUseCases

public class BooksListViewModel @AssistedInject constructor(
    @Assisted public val strategy: BooksSourceStrategy,
    private val setFavoriteStateUseCase: SetFavoriteStateUseCase,
    private val deleteBooksFromCategoryUseCase: DeleteBooksFromCategoryUseCase,
    private val deleteDownloadStateUseCase: DeleteDownloadStateUseCase,
    private val getDownloadingStateByIdUseCase: f,
    booksInteractor: BookListUseCases,
    getDownloadingStatesUseCase: com.bumptech.glide.load.resource.bitmap.b_2,
) : ViewModel() {
    /**
     * cachedIn keeps the loaded pages in viewModelScope, so collectors that start again reuse them
     * instead of reloading.
     */
    public val booksFlow: Flow<PagingData<Book>> = strategy.getBooks(booksInteractor)
        .cachedIn(scope = viewModelScope)

    /**
     * Set to true only while a deleteFromCategory call runs.
     */
    public val loadingState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    public val downloadStatesFlow: Flow<List<DownloadState>> =
        getDownloadingStatesUseCase.b()

    /** The download state of one book, for its row. */
    public fun fetchDownloadStateFlow(bookId: Long): Flow<DownloadState> =
        (getDownloadingStateByIdUseCase.b as DownloadBooksRepository).observeDownloadState(bookId)
            .flowOn(getDownloadingStateByIdUseCase.c)

    /**
     * Removes the ids from both the DOWNLOADING and DOWNLOADED categories, and then deletes each
     * id's download state one at a time. An empty list still runs both category deletes.
     */
    public suspend fun deleteBookAndDownloadState(ids: List<Long>) {
        deleteBooksFromCategoryUseCase.execute(BookCategory.DOWNLOADING, ids)
        deleteBooksFromCategoryUseCase.execute(BookCategory.DOWNLOADED, ids)
        ids.forEach {
            deleteDownloadStateUseCase.deleteDownloadState(it)
        }
    }

    /**
     * The deletion runs in viewModelScope, so it stops if the ViewModel is cleared first.
     */
    public fun deleteDownloadingBook(id: Long) {
        viewModelScope.launch {
            deleteBookAndDownloadState(ids = listOf(id))
        }
    }

    public fun deleteFromCategory(ids: List<Long>) {
        viewModelScope.launch {
            loadingState.value = true
            // Downloaded maps to DOWNLOADED, Reading to READING, and Viewed to SHOWED. Any other
            // strategy deletes nothing, but loadingState still goes true and then false.
            when (strategy) {
                is BooksSourceStrategy.Downloaded -> {
                    deleteBooksFromCategoryUseCase.execute(BookCategory.DOWNLOADED, ids)
                }
                is BooksSourceStrategy.Reading -> {
                    deleteBooksFromCategoryUseCase.execute(BookCategory.READING, ids)
                }
                is BooksSourceStrategy.Viewed -> {
                    deleteBooksFromCategoryUseCase.execute(BookCategory.SHOWED, ids)
                }
                else -> {}
            }
            loadingState.value = false
        }
    }

    public fun updateFavoriteState(book: Book) {
        viewModelScope.launch {
            setFavoriteStateUseCase.setFavorite(book)
        }
    }

    /**
     * Callers pass only the strategy; Dagger supplies every other constructor argument.
     */
    @AssistedFactory
    public interface BooksListViewModelFactory {
        public fun create(strategy: BooksSourceStrategy): BooksListViewModel
    }
}
