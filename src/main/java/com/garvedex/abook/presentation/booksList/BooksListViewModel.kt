/*
 * Backs the book list screen. updateSource stores the chosen BookSourceStrategy. That strategy
 * drives two things: the empty-list message, and a coroutine that streams paged books into a state
 * flow the view reads. Refresh and removal act on whichever source was set last, so refresh does
 * nothing until updateSource has run.
 */
package com.garvedex.abook.presentation.booksList

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import com.ixdevia.abookpro.entities.BookLocationType
import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.domain.use_case.interactor.book.BookUseCase
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.BookSourceStrategy
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.category.BookCategoryStrategy
import com.garvedex.core.presentation.fragment.BaseViewModelImpl
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class BooksListViewModel(
    private val router: BooksListContract.Router,
    private val resources: Resources,
    private val bookUseCase: BookUseCase
) : BaseViewModelImpl(), BooksListContract.ViewModel {

    private val source = MutableLiveData<BookSourceStrategy>()

    /**
     * Stays null until the first paging data arrives from the current source's collection job.
     */
    private val books = MutableStateFlow<PagingData<Book>?>(null)

    /**
     * Keeps the running collection so a later updateSource can cancel it before streaming from a
     * new source.
     */
    private var sourceJob: Job? = null

    /**
     * Recomputed whenever source changes; yields an empty string when no strategy is set or it
     * returns null.
     */
    private val emptyMessage = source.map {
        it?.getEmptyMessage(resources) ?: ""
    }

    /**
     * Set to true by onUpload; nothing in this class sets it back to false.
     */
    private val uploadDataState = MutableLiveData(false)

    override fun onClick(id: Long) {
        router.navigateToBook(id, BookLocationType.APP_BOOK, false)
    }

    override fun onLongClick(book: Book) {
    }

    /**
     * Flips the flag on the passed object itself, then hands that changed object to the use case
     * to persist.
     */
    override fun onClickByStar(book: Book) {
        book.favorite = book.favorite.not()
        bookUseCase.setBookFavoritesState(book)
    }

    override fun getBooks(): MutableStateFlow<PagingData<Book>?> = books

    override fun getEmptyMessage(): LiveData<String> = emptyMessage

    override fun getUploadDataState(): MutableLiveData<Boolean> = uploadDataState

    override fun updateSource(source: BookSourceStrategy) {
        this.source.value = source
        // Cancelling first stops an earlier source's emissions from overwriting books after the
        // switch.
        sourceJob?.cancel()
        sourceJob = viewModelScope.launch {
            bookUseCase.getBookFromSource(source).collect {
                books.value = it
            }
        }
    }

    override fun removeSelectedBooks(booksIds: List<Long>) {
        // The category is read only when the current source is a category strategy.
        val category = if (source.value is BookCategoryStrategy) (source.value as BookCategoryStrategy).category else null
        bookUseCase.removeBooksFromCategory(booksIds, category!!)
    }

    override fun onRefresh() {
        source.value?.let {
            bookUseCase.updateBooksFromSource(it)
        }
    }

    override fun onUpload() {
        uploadDataState.value = true
    }
}
