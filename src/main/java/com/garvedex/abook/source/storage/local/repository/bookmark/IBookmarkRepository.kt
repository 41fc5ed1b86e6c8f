/*
 * Defines the contract that BookmarkRepository implements: one-shot suspend reads, a single
 * observable bookmark, a paging source for the list, bulk bookmark writes and removals, and a book
 * save.
 */
package com.garvedex.abook.source.storage.local.repository.bookmark

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import com.garvedex.abook.source.storage.local.data.BookmarkDTO
import com.garvedex.abook.source.storage.local.data.BookmarkLocal
import com.garvedex.abook.source.storage.local.data.book.BookDTO

interface IBookmarkRepository {
    suspend fun getBookmarkSync(id: Long): BookmarkDTO?
    fun getBookmark(id: Long): LiveData<BookmarkDTO>
    fun getBookmarks(): DataSource.Factory<Int, BookmarkDTO>
    suspend fun getNoSyncBookmarks(): List<BookmarkLocal>
    suspend fun removeAllBookmarks()
    /**
     * In BookmarkRepository, true means no bookmarks are stored.
     */
    suspend fun bookmarksNeedsSync(): Boolean
    suspend fun saveBooks(items: List<BookDTO>)
    suspend fun addBookmark(toBookmarkLocal: BookmarkLocal)
    suspend fun addBookmarks(bookmarks: List<BookmarkLocal>)
    suspend fun removeBookmarks(bookmarksIds: List<Long>)
}
