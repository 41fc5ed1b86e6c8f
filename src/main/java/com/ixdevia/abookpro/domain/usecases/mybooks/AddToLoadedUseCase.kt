/*
 * Marks a book as downloaded by passing BookCategory.DOWNLOADED to the repository's
 * addDownloadingCategory, switching to the injected dispatcher so callers may suspend from any
 * thread.
 */
package com.ixdevia.abookpro.domain.usecases.mybooks

import com.ixdevia.abookpro.entities.BookCategory
import com.ixdevia.abookpro.repository.mybooks.MyBooksRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class AddToLoadedUseCase(
    private val myBooksRepository: MyBooksRepository,
    private val dispatcher: CoroutineDispatcher
) {

    suspend fun addToLoaded(id: Long) =
        withContext(dispatcher) { myBooksRepository.addDownloadingCategory(id, BookCategory.DOWNLOADED) }
}
