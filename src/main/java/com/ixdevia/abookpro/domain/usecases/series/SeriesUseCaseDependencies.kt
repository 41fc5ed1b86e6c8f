/*
 * Bundles the repositories and dispatcher for the series use case; invoking it with a series ID
 * yields that series' paged books with favorite flags set.
 */
package com.ixdevia.abookpro.domain.usecases.series

import androidx.paging.PagingData
import com.ixdevia.abookpro.entities.Book
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

import com.ixdevia.abookpro.repository.books.BooksRepository
import com.ixdevia.abookpro.repository.mybooks.MyBooksRepository
import dispatchers.DispatcherProvider
import kotlinx.coroutines.CoroutineDispatcher

class SeriesUseCaseDependencies(
    val booksRepository: BooksRepository,
    val myBooksRepository: MyBooksRepository,
    dispatcher: DispatcherProvider,
) {
    val dispatcher: CoroutineDispatcher = dispatcher

    /**
     * flowOn moves upstream collection, including the favorite marking, onto dispatcher.
     */
    operator fun invoke(seriesId: Long): Flow<PagingData<Book>> =
        BooksBySeriesFlow(booksRepository.getBooksBySerie(seriesId), this).flowOn(dispatcher)
}
