/*
 * Implements BookmarkUseCase over IBookmarkGateway. Reads go straight to the gateway, and writes
 * are launched on a private IO-backed scope. getBookmarks starts a background sync and returns the
 * gateway's paged LiveData at once, so the list can change after the sync lands. Add and remove
 * return before the gateway work finishes.
 */
package com.garvedex.abook.domain.use_case.interactor.bookmark

import androidx.lifecycle.LiveData
import androidx.paging.PagedList

import com.garvedex.abook.domain.entity.Bookmark
import com.garvedex.abook.domain.use_case.gateway.IBookmarkGateway

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BookmarkInteractor(internal val bookGateway: IBookmarkGateway) : BookmarkUseCase {

    /**
     * Shared by every fire-and-forget call below; its Job is not tied to any caller's lifecycle.
     */
    private val useCaseScope = CoroutineScope(Dispatchers.IO + Job())

    override fun getBookmarkLD(id: Long): LiveData<Bookmark?> {
        return bookGateway.getBookmark(id)
    }

    override suspend fun getBookmark(id: Long): Bookmark? {
        // Moves the gateway lookup onto IO, so callers on the main thread can await it.
        return withContext(Dispatchers.IO) {
            bookGateway.getBookmarkAsync(id)
        }
    }

    override fun getBookmarks(): LiveData<PagedList<Bookmark>> {
        // The sync is launched, not awaited; observers see its results only once the gateway
        // writes them.
        syncBookmarks()
        return bookGateway.getBookmarks()
    }

    private fun syncBookmarks() {
        useCaseScope.launch(Dispatchers.IO) {
            bookGateway.syncBookmarks()
        }
    }

    override fun addBookmark(bookmark: Bookmark) {
        // No result or error reaches the caller; completion is visible only through the observed
        // data.
        useCaseScope.launch {
            bookGateway.addBookmark(bookmark)
        }
    }

    override fun removeBookmarks(bookmarksIds: List<Long>) {
        useCaseScope.launch {
            bookGateway.removeBookmarks(bookmarksIds)
        }
    }

}
