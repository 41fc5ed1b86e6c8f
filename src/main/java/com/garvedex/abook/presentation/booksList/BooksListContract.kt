/*
 * Contract between the book list screen's ViewModel, which supplies paged books and an empty-state
 * message and handles clicks, refreshes and removals, and its Router, which navigates and changes
 * the list source.
 */
package com.garvedex.abook.presentation.booksList

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingData

import com.ixdevia.abookpro.entities.BookLocationType
import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.BookSourceStrategy
import com.garvedex.abook.presentation.books.common.BookClickListener
import com.garvedex.abook.presentation.books.common.UploadDataListener
import com.garvedex.core.presentation.fragment.BaseViewModel

import kotlinx.coroutines.flow.Flow

interface BooksListContract {
    interface ViewModel : BaseViewModel, BookClickListener,
        UploadDataListener {
        /**
         * Emissions may be null, so collectors must check before submitting them to a paging
         * adapter.
         */
        fun getBooks(): Flow<PagingData<Book>?>
        fun getEmptyMessage(): LiveData<String>

        fun onRefresh()
        fun removeSelectedBooks(booksIds: List<Long>)
        fun updateSource(source: BookSourceStrategy)
    }


    interface Router {
        /**
         * Because playing has no default and follows a defaulted parameter, callers keeping the
         * APP_BOOK default must pass playing by name.
         */
        fun navigateToBook(
            id: Long,
            bookLocationType: BookLocationType = BookLocationType.APP_BOOK,
            playing: Boolean
        )

        fun updateBooksList(source: BookSourceStrategy)
        fun navigateToHome()
    }
}
