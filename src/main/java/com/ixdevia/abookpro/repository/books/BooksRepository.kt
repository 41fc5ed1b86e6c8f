package com.ixdevia.abookpro.repository.books

import androidx.paging.PagingData
import com.ixdevia.abookpro.entities.Book
import com.ixdevia.abookpro.entities.BookCategory
import com.ixdevia.abookpro.entities.BookReportType
import kotlinx.coroutines.flow.Flow
import result.Result2

/**
 * The interface declares many functions on purpose, so this static analysis rule is suppressed.
 */
@Suppress("TooManyFunctions")
public interface BooksRepository {
    /**
     * The ...Flow functions return streams. The suspend functions return one Result2 outcome per
     * call.
     */
    public fun getBooksByAuthorFlow(authorId: Long): Flow<List<Book>>

    public suspend fun getBookById(id: Long): Result2<Book>

    public fun getBooksByGenreFlow(genreId: Long): Flow<List<Book>>

    public fun getListeningBooksFlow(): Flow<List<Book>>

    public fun getBooksByReaderFlow(userId: Long): Flow<List<Book>>

    public fun getNewBooksFlow(): Flow<List<Book>>

    public fun getPopularBooksFlow(): Flow<List<Book>>

    public suspend fun fetchCategoryBooks(category: BookCategory): Result2<Unit>

    /**
     * Bookmarked books for the given user, paged.
     */
    public fun getBookmarkedBooksPaging(userId: Long): Flow<PagingData<Book>>

    public fun getTopBooksFlow(): Flow<List<Book>>

    public fun getBookFlow(id: Long): Flow<Book>

    public fun getRatingBooksFlow(): Flow<List<Book>>

    public suspend fun reportBook(bookId: Long, reportText: String, type: BookReportType): Result2<Unit>

    public suspend fun saveBooks(books: List<Book>): Result2<Unit>

    public suspend fun getLastReadBook(): Result2<Book>

    public suspend fun updateBook(book: Book): Result2<Unit>

    /**
     * Takes an ArrayList, not a List.
     */
    public suspend fun updateCategoryBooks(category: BookCategory, books: ArrayList<Book>): Result2<Unit>

    public suspend fun markBookAsRead(id: Long)
}
