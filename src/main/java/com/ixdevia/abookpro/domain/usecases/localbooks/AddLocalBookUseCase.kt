/*
 * Stores a Book through LocalBooksRepository.addLocalBook, wrapping the call in
 * CoroutineUtils.runOn with the held dispatcher so callers only need to suspend.
 */
package com.ixdevia.abookpro.domain.usecases.localbooks

import com.ixdevia.abookpro.entities.Book
import com.ixdevia.abookpro.repository.localbooks.LocalBooksRepository
import dispatchers.DispatcherProvider
import kotlinx.coroutines.CoroutineDispatcher
import platform.CoroutineUtils
import result.Result2

class AddLocalBookUseCase(
    val repository: LocalBooksRepository,
    dispatcher: DispatcherProvider
) {
    val dispatcher: CoroutineDispatcher = dispatcher

    /**
     * The Result2 comes from the repository call; this class adds no checks of its own.
     */
    suspend fun addBook(book: Book): Result2<Unit> {
        return CoroutineUtils.runOn(dispatcher) {
            repository.addLocalBook(book)
        }
    }
}
