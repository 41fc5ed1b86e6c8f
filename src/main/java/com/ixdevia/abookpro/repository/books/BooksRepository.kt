/*
 * Declares the book data operations: paged book lists by ranking, author, genre, reader or series,
 * single-book lookups, a Flow watching one book, and calls that report, save or update books and
 * category lists.
 */
package com.ixdevia.abookpro.repository.books

import androidx.paging.PagingData
import com.ixdevia.abookpro.entities.Book
import com.ixdevia.abookpro.entities.BookCategory
import com.ixdevia.abookpro.entities.BookReportType
import com.ixdevia.abookpro.entities.ratingbooks.RatingBook
import kotlinx.coroutines.flow.Flow
import result.Result2

@Suppress("TooManyFunctions")
public interface BooksRepository {
    /**
     * The get...Books functions return paged streams. The suspend functions return one Result2
     * outcome per call.
     */
    public fun getTopBooks(): Flow<PagingData<Book>>

    public fun getNewBooks(): Flow<PagingData<Book>>

    public fun getBooksByAuthor(authorId: Long): Flow<PagingData<Book>>

    public fun getBooksByGenre(genreId: Long): Flow<PagingData<Book>>

    public fun getListeningBooks(): Flow<PagingData<Book>>

    public fun getPopularBooks(): Flow<PagingData<Book>>

    public fun getBooksByReader(readerId: Long): Flow<PagingData<Book>>

    public fun getBooksBySerie(seriesId: Long): Flow<PagingData<Book>>

    public suspend fun getLastReadBook(): Result2<Book>

    public suspend fun getBookById(bookId: Long): Result2<Book>

    public suspend fun reportBook(bookId: Long, message: String, type: BookReportType): Result2<Unit>

    /**
     * Unlike the other getters it emits a nullable Book, so collectors must handle null.
     */
    public fun getBookFlow(bookId: Long): Flow<Book?>

    /**
     * This is the only suspend call here that returns no Result2.
     */
    public suspend fun markBookAsRead(bookId: Long)

    public suspend fun saveBooks(books: List<Book>): Result2<Unit>

    public suspend fun updateBookInfo(book: Book): Result2<Unit>

    public suspend fun fetchCategoryBooks(categoryId: BookCategory): Result2<List<Book>>

    /**
     * Takes only the book ids for the category, while fetchCategoryBooks returns full books.
     */
    public suspend fun updateCategoryBooks(categoryId: BookCategory, bookIds: List<Long>): Result2<Unit>

    /**
     * This is the only paged stream whose items are RatingBook rather than Book.
     */
    public fun getRatingBooks(): Flow<PagingData<RatingBook>>
}
