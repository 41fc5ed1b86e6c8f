/*
 * Saves one bookmark through the repository on the injected dispatcher and returns the
 * repository's Result2 unchanged.
 */
package com.ixdevia.abookpro.domain.usecases.bookmarks

import com.ixdevia.abookpro.entities.Bookmark
import com.ixdevia.abookpro.repository.bookmarks.BookmarksRepository
import dispatchers.DispatcherProvider
import kotlinx.coroutines.withContext
import result.Result2

class CreateBookmarkUseCase(
    private val bookmarksRepository: BookmarksRepository,
    private val dispatcher: DispatcherProvider
) {
    suspend fun create(bookmark: Bookmark): Result2<Unit> {
        // withContext returns the block's last value, so the save's Result2 becomes create's
        // result once the save finishes.
        return withContext(dispatcher) {
            bookmarksRepository.saveBookmark(bookmark)
        }
    }
}
