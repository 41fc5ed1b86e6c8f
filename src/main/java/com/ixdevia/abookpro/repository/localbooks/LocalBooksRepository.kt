/*
 * Pages local books in a sort order given by a factory, adds and deletes local books through
 * Result2, and observes one book by its Long id.
 */
package com.ixdevia.abookpro.repository.localbooks

import androidx.paging.PagingData
import com.ixdevia.abookpro.entities.Book
import com.ixdevia.abookpro.entities.sort.LocalBooksSortType
import kotlinx.coroutines.flow.Flow
import result.Result2

interface LocalBooksRepository {
    fun getLocalBooks(sortTypeFactory: () -> LocalBooksSortType): Flow<PagingData<Book>>

    suspend fun addLocalBook(book: Book): Result2<Unit>

    suspend fun deleteLocalBook(book: Book): Result2<Unit>

    fun observeBookById(id: Long): Flow<Book>
}
