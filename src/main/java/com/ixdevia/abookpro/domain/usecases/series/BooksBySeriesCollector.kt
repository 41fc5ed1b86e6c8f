/*
 * Sets each book's favorite flag in every emitted PagingData from the locally stored favorites,
 * loaded on the dependencies' dispatcher, then passes the result to the wrapped collector.
 */
package com.ixdevia.abookpro.domain.usecases.series

import androidx.paging.PagingData
import androidx.paging.map
import com.ixdevia.abookpro.entities.Book
import com.garvedex.abook.transfer.extension.logError
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import result.Result2

class BooksBySeriesCollector(
    private val collector: FlowCollector<PagingData<Book>>,
    private val dependencies: SeriesUseCaseDependencies,
) : FlowCollector<PagingData<Book>> {

    override suspend fun emit(value: PagingData<Book>) {
        // Favorite IDs are loaded once per emitted page; a failed load counts as no favorites.
        val favoriteIds = withContext(dependencies.dispatcher) {
            val result = dependencies.myBooksRepository.getFavoriteBooksLocal()
            val books: List<Book> = try {
                when (result) {
                    is Result2.Success -> result.data
                    is Result2.Error -> emptyList()
                }
            } catch (e: Exception) {
                Result2.logError(e)
                emptyList()
            }
            books.map { it.id }
        }

        // With favorites [4, 9], a book with id 9 gets favorite = true and id 5 gets false,
        // replacing any earlier flag.
        val marked = value.map { book ->
            book.copy(favorite = book.id in favoriteIds)
        }
        // Only the marked copy is forwarded, and the original value is never emitted.
        collector.emit(marked)
    }
}
