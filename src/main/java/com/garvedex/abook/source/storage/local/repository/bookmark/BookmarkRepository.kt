/*
 * Wraps the bookmark and book DAOs from LocalDatabase so callers can read and write bookmarks
 * without touching the database directly. Each suspend method switches to the injected dispatcher
 * with withContext before calling the DAO. The LiveData getter and the paging factory getter
 * return the DAO's objects directly, without switching. Writes take BookmarkLocal, and unsynced
 * reads map each DTO back to its bookmarkEntity.
 */
package com.garvedex.abook.source.storage.local.repository.bookmark

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import com.google.gson.Gson
import com.garvedex.abook.source.storage.local.data.BookmarkDTO
import com.garvedex.abook.source.storage.local.data.BookmarkLocal
import com.garvedex.abook.source.storage.local.data.book.BookDTO
import com.garvedex.abook.source.storage.local.repository.LocalDatabase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class BookmarkRepository(
    private val database: LocalDatabase,
    private val dispatcher: CoroutineDispatcher
) : IBookmarkRepository {

    override suspend fun getBookmarkSync(id: Long): BookmarkDTO? = withContext(dispatcher) {
        database.bookmarkDao().getBookmarkInfoSync(id)
    }

    override fun getBookmark(id: Long): LiveData<BookmarkDTO> = database.bookmarkDao().getBookmarkInfo(id)

    override fun getBookmarks(): DataSource.Factory<Int, BookmarkDTO> = database.bookmarkDao().getList()

    /**
     * Unwraps each DTO to its stored bookmarkEntity, so callers get the local rows in the order
     * the DAO returned them.
     */
    override suspend fun getNoSyncBookmarks(): List<BookmarkLocal> = withContext(dispatcher) {
        database.bookmarkDao().getNoSyncBookmarks()
            .map { it.bookmarkEntity }
    }

    override suspend fun removeAllBookmarks() {
        withContext(dispatcher) {
            database.bookmarkDao().clear()
        }
    }

    /**
     * Returns true only when getListBookmarks yields an empty list.
     */
    override suspend fun bookmarksNeedsSync(): Boolean = withContext(dispatcher) {
        database.bookmarkDao().getListBookmarks().isEmpty()
    }

    override suspend fun saveBooks(items: List<BookDTO>) {
        withContext(dispatcher) {
            database.bookDao().insertAll(items)
        }
    }

    override suspend fun addBookmark(toBookmarkLocal: BookmarkLocal) {
        withContext(dispatcher) {
            database.bookmarkDao().insert(toBookmarkLocal)
        }
    }

    override suspend fun addBookmarks(bookmarks: List<BookmarkLocal>) {
        withContext(dispatcher) {
            bookmarks.forEach {
                // Each insert has its own try/catch, so a failing bookmark is printed and skipped
                // while the rest are still inserted.
                try {
                    Log.e("jsonTag","addBookmarks: ${Gson().toJson(it)}")
                    database.bookmarkDao().insert(it)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override suspend fun removeBookmarks(bookmarksIds: List<Long>) {
        withContext(dispatcher) {
            database.bookmarkDao().remove(bookmarksIds)
        }
    }
}
