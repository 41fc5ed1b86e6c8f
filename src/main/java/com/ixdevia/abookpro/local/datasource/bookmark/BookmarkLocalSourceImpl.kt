/*
 * Adapts BookmarkDao to BookmarkDao2, mapping Bookmark entities to and from stored BookmarkLocal
 * and BookmarkDTO rows with the mapper extensions. Most methods pass straight through to one DAO
 * call. count and insertAll add handling around theirs, and insertAll reads the stored rows before
 * writing so incoming bookmarks can keep the stored track URLs.
 */
package com.ixdevia.abookpro.local.datasource.bookmark

import androidx.paging.PagingSource
import app.data.mapper.toBookmark
import app.data.mapper.toBookmarkLocal
import com.ixdevia.abookpro.entities.Bookmark
import com.ixdevia.abookpro.local.data.BookmarkDTO
import com.ixdevia.abookpro.local.data.BookmarkLocal
import com.garvedex.abook.transfer.extension.ErrorLogger
import com.garvedex.abook.transfer.extension.fromAsyncAction
import result.Result2

class BookmarkLocalSourceImpl(
    private val bookmarkDao: BookmarkDao
) : BookmarkDao2 {


    /**
     * Counts stored bookmarks by loading the full list. A Failure result or an exception gives 0,
     * so 0 can mean either empty or failed.
     */
    override suspend fun count(): Int {
        val result = fromAsyncAction { bookmarkDao.getAll().size }
        return try {
            when (result) {
                is Result2.Success -> result.value
                is Result2.Failure -> 0
            }
        } catch (e: Exception) {
            ErrorLogger.log(Result2, e)
            0
        }
    }

    override suspend fun deleteAll() {
        bookmarkDao.clear()
    }

    override fun loadPagingSource(): PagingSource<Int, BookmarkDTO> {
        return bookmarkDao.pagingSource()
    }

    override suspend fun getAllBookmarks(): List<Bookmark> {
        val result = bookmarkDao.getAllSnapshot().map {
            it.toBookmark()
        }
        return result
    }

    /**
     * True only when no bookmark is stored.
     */
    suspend fun bookmarksNeedsSync(): Boolean {
        return bookmarkDao.getAll().isEmpty()
    }

    override suspend fun insert(bookmark: Bookmark) {
        val bookmarkLocal = bookmark.toBookmarkLocal()
        bookmarkDao.insert(bookmarkLocal)
    }

    override suspend fun insertAll(list: ArrayList<BookmarkLocal>) {
        // Any exception from the read or the insert is printed and not rethrown, so callers see no
        // failure.
        try {
            // The server lists no track URL: a bookmark already stored keeps its own
            val urls = bookmarkDao.getAll().associate { it.bookmarkEntity.id to it.bookmarkEntity.trackUrl }
            list.forEach { if (it.trackUrl.isEmpty()) it.trackUrl = urls[it.id].orEmpty() }
            bookmarkDao.insertAll(list)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override suspend fun deleteByIds(ids: List<Long>) {
        bookmarkDao.deleteByIds(ids)
    }
}
