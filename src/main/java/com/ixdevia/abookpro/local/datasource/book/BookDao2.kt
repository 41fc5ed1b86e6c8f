package com.ixdevia.abookpro.local.datasource.book

import androidx.paging.PagingSource
import com.ixdevia.abookpro.entities.Author
import com.ixdevia.abookpro.entities.Book
import com.ixdevia.abookpro.entities.BookCategory
import com.ixdevia.abookpro.local.data.book.BookDTO
import kotlinx.coroutines.flow.Flow

/**
 * Book storage: single-book lookups, Int-keyed PagingSources of BookDTO for each listing, counts,
 * and reading-state updates.
 */
interface BookDao2 {

    suspend fun getBookById(bookId: Long): Book?

    fun getBookByIdFlow(bookId: Long): Flow<Book?>

    suspend fun deleteBookById(bookId: Long)

    fun pagingRecent(): PagingSource<Int, BookDTO>

    fun pagingSortedByName(): PagingSource<Int, BookDTO>

    fun pagingSortedByDate(): PagingSource<Int, BookDTO>

    fun pagingByCategory(categoryId: Long): PagingSource<Int, BookDTO>

    fun pagingDownloaded(): PagingSource<Int, BookDTO>

    fun pagingFavorites(): PagingSource<Int, BookDTO>

    fun pagingUnread(): PagingSource<Int, BookDTO>

    fun pagingNewest(): PagingSource<Int, BookDTO>

    fun pagingBySeries(seriesName: Long): PagingSource<Int, BookDTO>

    fun pagingAllBooks(): PagingSource<Int, BookDTO>

    suspend fun countFavorites(): Int

    suspend fun countDownloaded(): Int

    suspend fun countAllBooks(): Int


    suspend fun insertBooksForPage(page: Int, books: ArrayList<Long>)
    suspend fun updateBooksPage(page: Int, list: List<Book>)
    suspend fun replaceBooks(page: Int, books: ArrayList<Long>)

    suspend fun insertBook(book: Book)

    suspend fun insertBooks(list: List<Book>)

    suspend fun updateBooks(page: Int, books: ArrayList<Long>)

    /**
     * Not suspending, unlike most members here, so the caller chooses the thread it runs on.
     */
    fun getAllBooks(): ArrayList<Long>

    fun getAllIds(): ArrayList<Long>

    suspend fun countBooks(): Int

    suspend fun clearBookCover(bookId: Long)

    suspend fun updateBookAuthors(
        bookId: Long,
        authors: List<Author>
    )

    suspend fun updateAuthorsForBook(bookId: Long, refs: List<Author>)


    /**
     * Nullable and not suspending, unlike countAllBooks and countBooks.
     */
    fun countAll(): Int?


    suspend fun markAsRead(bookId: Long)

    /**
     * Saves the reading position together: page in the book, chapter id, offset within the chapter
     * page body, and overall progress.
     */
    suspend fun updateBookState(
        bookId: Long,
        currentPageInBook: Int,
        currentChapterId: Long,
        currentChapterPageBodyOffset: Int,
        readingProgress: Int)

    fun getBooksByAuthorPaging(authorId: Long): PagingSource<Int, BookDTO>

    fun getBooksByCategory(catId: BookCategory): ArrayList<BookDTO>

    fun getProgressById(id: Long): Int?

    suspend fun markAsUnread(bookId: Long)
    suspend fun updateBookProgress(bookId: Long, progresss: Long)
}
