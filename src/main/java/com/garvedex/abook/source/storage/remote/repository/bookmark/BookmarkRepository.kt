/*
 * Declares the suspending remote bookmark operations, from single saves and deletes to full
 * listing, batch sync and book lookup by id, each returning its outcome wrapped in a BaseResult.
 */
package com.garvedex.abook.source.storage.remote.repository.bookmark

import com.garvedex.abook.source.storage.remote.data.request.bookmark.BookmarkRequest
import com.garvedex.abook.source.storage.remote.data.response.BooksByIdResponse
import com.garvedex.abook.source.storage.remote.data.response.bookmarks.BookmarkResponse
import com.garvedex.abook.source.storage.remote.data.response.bookmarks.BookmarksResponse
import com.garvedex.core.remote.result.BaseResult

interface BookmarkRepository {

    suspend fun setBookmark(bookmark: BookmarkRequest): BaseResult<BookmarkResponse>

    suspend fun deleteBookmark(id: Long): BaseResult<Unit>

    suspend fun getAllBookmarks(): BaseResult<BookmarksResponse>

    suspend fun getBooksInfo(ids: List<Long>): BaseResult<BooksByIdResponse>

    /**
     * Takes the whole batch in one call, and the result is a list rather than the single
     * BookmarksResponse that getAllBookmarks returns.
     */
    suspend fun syncBookmarks(bookmarks: List<BookmarkRequest>): BaseResult<List<BookmarkResponse>>

}
