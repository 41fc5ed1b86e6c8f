/*
 * Deletes bookmarks by id on the injected dispatcher, and the caller suspends until every
 * repository call has finished.
 */
package com.ixdevia.abookpro.domain.usecases.bookmarks

import com.ixdevia.abookpro.repository.bookmarks.BookmarksRepository
import dispatchers.DispatcherProvider
import kotlinx.coroutines.withContext

class DeleteBookmarksUseCase(
    private val bookmarksRepository: BookmarksRepository,
    private val dispatcher: DispatcherProvider,
) {
    suspend fun delete(ids: List<Long>) {
        withContext(dispatcher) {
            bookmarksRepository.deleteBookmarks(ids)
            // After the batch delete, each id is also passed to the single-item delete in list
            // order. An empty list skips this loop.
            ids.forEach {
                bookmarksRepository.deleteBookmark(it)
            }
        }
    }
}
