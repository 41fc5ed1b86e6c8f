/*
 * Marks a book as viewed by calling the repository on the injected dispatcher, and returns the
 * repository's Result2 to the caller unchanged.
 */
package com.ixdevia.abookpro.domain.usecases.mybooks

import com.ixdevia.abookpro.repository.mybooks.MyBooksRepository
import dispatchers.DispatcherProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import result.Result2

class AddToViewedUseCase(
    private val myBooksRepository: MyBooksRepository,
    dispatcher: DispatcherProvider
) {

    private val dispatcher: CoroutineDispatcher = dispatcher

    suspend fun execute(bookId: Long): Result2<Unit> = withContext(dispatcher) {
        myBooksRepository.addToViewed(bookId)
    }

}
