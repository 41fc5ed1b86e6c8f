/*
 * Maps a BookCategory to a paged Flow of books. It picks one of the injected GetPagedBooksUseCase
 * instances and calls a category-specific method on that instance's repository, without invoking
 * the use case itself. Personal lists go through MyBooksRepository, catalogue lists through
 * BooksRepository, and the chosen flow is moved onto the provided dispatcher.
 */
package com.ixdevia.abookpro.domain.usecases.books

import androidx.paging.PagingData
import com.ixdevia.abookpro.entities.Book
import com.ixdevia.abookpro.entities.BookCategory
import com.ixdevia.abookpro.repository.books.BooksRepository
import com.ixdevia.abookpro.repository.mybooks.MyBooksRepository
import dispatchers.DispatcherProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import pagedbooks.GetPagedBooksUseCase

class BooksByCategoryUseCase(
    private val getTopBooks: GetPagedBooksUseCase,
    private val getPopularBooks: GetPagedBooksUseCase,
    private val getNewBooks: GetPagedBooksUseCase,
    private val getReadingBooks: GetPagedBooksUseCase,
    private val getLoadedBooks: GetPagedBooksUseCase,
    private val getViewedBooks: GetPagedBooksUseCase,
    private val getFavoriteBooks: GetPagedBooksUseCase,
    private val getListeningBooks: GetPagedBooksUseCase,
    private val dispatcher: DispatcherProvider
) {

    /**
     * The when is exhaustive over BookCategory, so a new category needs a branch here. The
     * trailing flowOn wraps whichever branch is chosen, and nothing is fetched until the flow is
     * collected.
     */
    operator fun invoke(category: BookCategory): Flow<PagingData<Book>> =
        when (category) {
            // Each branch casts the chosen use case's repository to a concrete type. If a use case
            // was built with another repository type, invoke throws ClassCastException, not the
            // constructor.
            BookCategory.READING ->
                (getReadingBooks.repository as MyBooksRepository).getReadingBooks()
            BookCategory.DOWNLOADED ->
                (getLoadedBooks.repository as MyBooksRepository).getLoadedBooks()
            BookCategory.SHOWED ->
                (getViewedBooks.repository as MyBooksRepository).getViewedBooks()
            BookCategory.TOP ->
                (getTopBooks.repository as BooksRepository).getTopBooks()
            BookCategory.LATEST ->
                (getNewBooks.repository as BooksRepository).getNewBooks()
            BookCategory.POPULAR ->
                (getPopularBooks.repository as BooksRepository).getPopularBooks()
            // Only this branch adds its own flowOn, using the favorites use case's dispatcher cast
            // to CoroutineDispatcher. Being nearest upstream, it decides where getFavoriteBooks
            // runs.
            BookCategory.FAVORITE ->
                (getFavoriteBooks.repository as MyBooksRepository).getFavoriteBooks()
                    .flowOn(getFavoriteBooks.dispatcher as CoroutineDispatcher)
            BookCategory.LISTENING ->
                (getListeningBooks.repository as BooksRepository).getListeningBooks()
            // These categories have no paged source and emit nothing
            BookCategory.RATING,
            BookCategory.DOWNLOADING ->
                flowOf<PagingData<Book>>()
        }.flowOn(dispatcher)
}
