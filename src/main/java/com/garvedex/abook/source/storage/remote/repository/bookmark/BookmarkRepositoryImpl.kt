/*
 * Implements BookmarkRepository over BookApi: each method maps its arguments onto one API call and
 * hands that call to the inherited execute, which yields the BaseResult returned to the caller.
 * Nothing beyond the api reference is kept, so calls are independent and need no particular order.
 */
package com.garvedex.abook.source.storage.remote.repository.bookmark

import com.garvedex.abook.source.storage.remote.api.BookApi
import com.garvedex.abook.source.storage.remote.common.BaseRepository
import com.garvedex.abook.source.storage.remote.data.request.BooksRequest
import com.garvedex.abook.source.storage.remote.data.request.bookmark.BookmarkRequest
import com.garvedex.abook.source.storage.remote.data.request.bookmark.BookmarksSyncRequest
import com.garvedex.abook.source.storage.remote.data.request.bookmark.DeleteBookmarkRequest
import com.garvedex.abook.source.storage.remote.data.response.BooksByIdResponse
import com.garvedex.abook.source.storage.remote.data.response.bookmarks.BookmarkResponse
import com.garvedex.abook.source.storage.remote.data.response.bookmarks.BookmarksResponse
import com.garvedex.core.remote.result.BaseResult

class BookmarkRepositoryImpl(private val api: BookApi) : BaseRepository(), BookmarkRepository {

    /**
     * The request object is not sent whole; its five fields go to the API as separate arguments,
     * so a field added to BookmarkRequest must also be threaded through here and through
     * setBookmarkAsync.
     */
    override suspend fun setBookmark(bookmark: BookmarkRequest): BaseResult<BookmarkResponse> =
        execute {
            api.setBookmarkAsync(
                bookmark.bookId,
                bookmark.name,
                bookmark.time,
                bookmark.trackId,
                bookmark.type
            )
        }

    /**
     * The bare id is wrapped in a DeleteBookmarkRequest body before it is sent.
     */
    override suspend fun deleteBookmark(id: Long): BaseResult<Unit> = execute {
        api.deleteBookmarksAsync(DeleteBookmarkRequest(id))
    }

    override suspend fun getAllBookmarks(): BaseResult<BookmarksResponse> =
        execute { api.getBookmarksAsync() }

    override suspend fun getBooksInfo(ids: List<Long>): BaseResult<BooksByIdResponse> =
        execute { api.getBooksByIdAsync(BooksRequest(ids)) }

    override suspend fun syncBookmarks(bookmarks: List<BookmarkRequest>): BaseResult<List<BookmarkResponse>> =
        execute { api.syncBookmarksAsync(BookmarksSyncRequest(bookmarks)) }
}
