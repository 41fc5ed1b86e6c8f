/*
 * Streams one book by id from the repository and drops null emissions, so nothing is emitted while
 * the book is absent. It calls prepareTrackName on each Book before the collector sees it, and
 * that upstream work runs on the provided dispatcher.
 */
package com.ixdevia.abookpro.domain.usecases.books

import com.ixdevia.abookpro.entities.Book
import com.ixdevia.abookpro.repository.books.BooksRepository
import dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

class GetBookInfoUseCase(
    private val booksRepository: BooksRepository,
    private val dispatcher: DispatcherProvider
) {

    fun getBookInfo(bookId: Long): Flow<Book> =
        booksRepository.getBookFlow(bookId)
            .filterNotNull()
            .onEach {
                it.prepareTrackName()
            }
            .flowOn(dispatcher)
}
