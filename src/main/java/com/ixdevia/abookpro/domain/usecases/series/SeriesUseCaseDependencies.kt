package com.ixdevia.abookpro.domain.usecases.series

import com.ixdevia.abookpro.repository.books.BooksRepository
import com.ixdevia.abookpro.repository.mybooks.MyBooksRepository
import dispatchers.DispatcherProvider
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Groups what series use cases share; BooksBySeriesCollector uses myBooksRepository and
 * dispatcher.
 */
class SeriesUseCaseDependencies(
    val booksRepository: BooksRepository,
    val myBooksRepository: MyBooksRepository,
    dispatcher: DispatcherProvider,
) {
    val dispatcher: CoroutineDispatcher = dispatcher
}
