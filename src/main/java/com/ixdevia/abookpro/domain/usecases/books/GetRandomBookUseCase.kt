/*
 * Returns the result of BooksRepository.getLastReadBook, run on the provided dispatcher, passing
 * both success and error through without further handling.
 */
package com.ixdevia.abookpro.domain.usecases.books

import com.ixdevia.abookpro.entities.Book
import com.ixdevia.abookpro.repository.books.BooksRepository
import dispatchers.DispatcherProvider
import kotlinx.coroutines.withContext
import result.Result2

class GetRandomBookUseCase(
    private val booksRepository: BooksRepository,
    private val dispatcher: DispatcherProvider
) {

    suspend operator fun invoke(): Result2<Book> =
        withContext(dispatcher) {
            booksRepository.getLastReadBook()
        }
}
