/*
 * Declares the bookmark storage operations: whole-list reads, a paging source, single and bulk
 * inserts, and deletes by id, by id list or all.
 */
package com.ixdevia.abookpro.local.datasource.bookmark

import com.ixdevia.abookpro.local.data.BookmarkDTO
import com.ixdevia.abookpro.local.data.BookmarkLocal

interface BookmarkDao {
    suspend fun getAll(): List<BookmarkDTO>

    fun pagingSource(): BookmarkPagingSource

    suspend fun getAllSnapshot(): List<BookmarkDTO>

    suspend fun insert(bookmark: BookmarkLocal)

    suspend fun deleteById(id: Long)

    suspend fun clear()

    suspend fun deleteByIds(ids: List<Long>)

    suspend fun insertAll(data: ArrayList<BookmarkLocal>)

    /**
     * Deletes ids one at a time through deleteById, unlike the single deleteByIds call.
     */
    suspend fun remove(ids: List<Long>) {
        for (id in ids) {
            deleteById(id)
        }
    }
}
