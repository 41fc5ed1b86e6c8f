/*
 * Creates, deletes and pages through bookmarks remotely. Each call suspends and returns Result2,
 * and creation answers with the response type rather than a mapped Bookmark.
 */
package com.ixdevia.abookpro.remote.source.bookmarks

import com.ixdevia.abookpro.entities.Bookmark
import com.ixdevia.abookpro.remote.entity.response.bookmarks.BookmarkResponse
import result.Result2

/**
 * Remote source for bookmarks.
 */
interface BookmarksRemoteSource {
    suspend fun createBookmark(bookId: Long, name: String, time: Long, trackId: Long): Result2<BookmarkResponse>

    suspend fun deleteBookmark(bookId: Long): Result2<Unit>

    suspend fun getBookmarks(offset: Int): Result2<List<Bookmark>>
}
