package com.ixdevia.abookpro.repository.mybooks

import androidx.paging.PagingData
import com.ixdevia.abookpro.entities.Book
import com.ixdevia.abookpro.entities.BookCategory
import kotlinx.coroutines.flow.Flow
import result.Result2

/**
 * Repository for managing MyBooks.
 */
interface MyBooksRepository {
    /**
     * The get...Books functions page the stored lists; the ...Local functions are one-shot reads
     * wrapped in Result.
     */
    fun getLoadedBooks(): Flow<PagingData<Book>>

    fun getReadingBooks(): Flow<PagingData<Book>>

    fun getFavoriteBooks(): Flow<PagingData<Book>>

    fun getViewedBooks(): Flow<PagingData<Book>>

    /**
     * Removing books takes lists of ids, while favorites, reading and viewed are added one book at
     * a time.
     */
    suspend fun deleteFromLoadedCategory(bookIds: List<Long>): Result2<Unit>

    suspend fun deleteFromLoadingState(bookIds: List<Long>): Result2<Unit>

    suspend fun deleteFromFavorite(bookId: Long): Result2<Unit>

    suspend fun addToFavorite(bookId: Long): Result2<Unit>

    suspend fun addToReading(bookId: Long): Result2<Unit>

    suspend fun addToViewed(bookId: Long): Result2<Unit>

    /**
     * Sets a single book's download category directly, alongside the per-list add and remove methods.
     */
    suspend fun addDownloadingCategory(bookId: Long, category: BookCategory?): Result2<Unit>

    suspend fun deleteFromViewed(bookIds: List<Long>): Result2<Unit>

    suspend fun deleteFromReading(bookIds: List<Long>): Result2<Unit>

    suspend fun getFavoriteBooksLocal(): Result2<List<Book>>

    suspend fun getDownloadedBooksLocal(): Result2<List<Book>>
}
