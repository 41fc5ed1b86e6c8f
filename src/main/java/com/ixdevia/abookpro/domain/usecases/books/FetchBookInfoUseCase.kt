/*
 * Loads a book by id and, on success, passes the loaded Book to updateBookInfo, all on the
 * provided dispatcher, yielding a Result2<Unit>.
 */
package com.ixdevia.abookpro.domain.usecases.books

import com.ixdevia.abookpro.repository.books.BooksRepository
import com.garvedex.abook.transfer.extension.fromException
import dispatchers.DispatcherProvider
import kotlinx.coroutines.withContext
import result.Result2

class FetchBookInfoUseCase(
    private val booksRepository: BooksRepository,
    private val dispatcher: DispatcherProvider
) {

    suspend fun fetchBookInfo(bookId: Long): Result2<Unit> =
        withContext(dispatcher) {
            when (val result = booksRepository.getBookById(bookId)) {
                is Result2.Success -> try {
                    booksRepository.updateBookInfo(result.data)
                } catch (e: Exception) {
                    Result2.fromException(e)
                }
                is Result2.Error -> Result2.Error(result.error, result.details)
            }
        }
}
