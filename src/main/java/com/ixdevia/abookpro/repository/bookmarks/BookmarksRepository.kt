/*
 * Reads, pages, saves and deletes bookmarks. Saving or deleting one bookmark returns a Result2.
 * The list operations and clearBookmarks return nothing, and getBookmarks returns a plain list.
 */
package com.ixdevia.abookpro.repository.bookmarks

import androidx.paging.PagingData
import com.ixdevia.abookpro.entities.Bookmark
import kotlinx.coroutines.flow.Flow
import result.Result2

interface BookmarksRepository {
    suspend fun saveBookmark(bookmark: Bookmark): Result2<Unit>

    suspend fun getBookmarks(): List<Bookmark>

    fun observeBookmarks(): Flow<PagingData<Bookmark>>

    suspend fun saveBookmarks(bookmarks: List<Bookmark>)

    suspend fun clearBookmarks()

    suspend fun deleteBookmark(bookmarkId: Long): Result2<Unit>

    suspend fun deleteBookmarks(bookmarkIds: List<Long>)
}
