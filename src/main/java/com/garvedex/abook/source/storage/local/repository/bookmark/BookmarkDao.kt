/*
 * Declares the bookmark data-access contract: paged, live and one-shot reads return BookmarkDTO,
 * while inserts take BookmarkLocal rows. BookmarkRepository calls these methods, wrapping its
 * suspend calls in its dispatcher.
 */
package com.garvedex.abook.source.storage.local.repository.bookmark

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import com.garvedex.abook.source.storage.local.data.BookmarkDTO
import com.garvedex.abook.source.storage.local.data.BookmarkLocal

interface BookmarkDao {
    fun getList(): DataSource.Factory<Int, BookmarkDTO>

    suspend fun getListBookmarks(): List<BookmarkDTO>

    fun getBookmarkInfo(id: Long): LiveData<BookmarkDTO>

    suspend fun getBookmarkInfoSync(id: Long): BookmarkDTO?

    suspend fun getNoSyncBookmarks(): List<BookmarkDTO>

    suspend fun insert(bookmark: BookmarkLocal)

    suspend fun insertAll(bookmarks: List<BookmarkLocal>)

    suspend fun remove(bookmarkId: Long)

    /**
     * The default removes the ids one at a time through the single-id remove. An empty list
     * deletes nothing.
     */
    suspend fun remove(bookmarksIds: List<Long>) {
        bookmarksIds.forEach { remove(it) }
    }

    suspend fun clear()
}
