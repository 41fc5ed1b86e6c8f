/*
 * Runs BooksRepository.markBookAsRead for the given book id on the provided dispatcher and returns
 * whatever that call returns.
 */
package com.ixdevia.abookpro.domain.usecases.books

import com.ixdevia.abookpro.repository.books.BooksRepository
import dispatchers.DispatcherProvider
import kotlinx.coroutines.withContext

class DeleteBookUseCase(
    private val booksRepository: BooksRepository,
    private val dispatcher: DispatcherProvider
) {

    suspend operator fun invoke(bookId: Long) =
        withContext(dispatcher) {
            booksRepository.markBookAsRead(bookId)
        }
}
