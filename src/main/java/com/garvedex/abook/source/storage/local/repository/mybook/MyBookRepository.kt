/*
 * The contract for reading, sorting, adding and removing saved books. Sorted reads stay live as
 * Flows.
 */
package com.garvedex.abook.source.storage.local.repository.mybook

import com.garvedex.abook.source.storage.local.data.mybook.MyBookLocale
import kotlinx.coroutines.flow.Flow

interface MyBookRepository {
    fun getMyBooks(): Flow<List<MyBookLocale>>
    fun getMyBooksNameSort(isAsc: Boolean): Flow<List<MyBookLocale>>
    /**
     * A true isAsc gives oldest first by creation date, and false gives newest first.
     */
    fun getMyBooksDateSort(isAsc: Boolean): Flow<List<MyBookLocale>>
    suspend fun addMyBook(book: MyBookLocale)
    suspend fun deleteMyBook(book: MyBookLocale)
    suspend fun getMyBookById(id: Long): MyBookLocale?
}
