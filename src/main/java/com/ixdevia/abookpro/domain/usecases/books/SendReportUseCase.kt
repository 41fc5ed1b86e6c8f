/*
 * Forwards a book report, made of the id, message and report type, to BooksRepository.reportBook
 * on the provided dispatcher. It returns that Result2 unchanged and does not catch exceptions from
 * the repository.
 */
package com.ixdevia.abookpro.domain.usecases.books

import com.ixdevia.abookpro.entities.BookReportType
import com.ixdevia.abookpro.repository.books.BooksRepository
import dispatchers.DispatcherProvider
import kotlinx.coroutines.withContext
import result.Result2

class SendReportUseCase(
    private val booksRepository: BooksRepository,
    private val dispatcher: DispatcherProvider
) {

    suspend fun sendReport(bookId: Long, message: String, reportType: BookReportType): Result2<Unit> =
        withContext(dispatcher) {
            booksRepository.reportBook(bookId, message, reportType)
        }
}
