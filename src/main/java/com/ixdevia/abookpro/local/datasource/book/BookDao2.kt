package com.ixdevia.abookpro.local.datasource.book

import androidx.paging.PagingSource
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

    /**
     * Counts the stored books of the genre (the genre mediator's page key).
     */
    suspend fun deleteBookById(genreId: Long): Int

    fun pagingRecent(): PagingSource<Int, BookDTO>

    fun pagingSortedByName(): PagingSource<Int, BookDTO>

    fun pagingSortedByDate(): PagingSource<Int, BookDTO>

    fun pagingByCategory(categoryId: Long): PagingSource<Int, BookDTO>

    fun pagingDownloaded(): PagingSource<Int, BookDTO>

    fun getFavorites(): PagingSource<Int, BookDTO>

    fun pagingUnread(): PagingSource<Int, BookDTO>

    fun pagingNewest(): PagingSource<Int, BookDTO>

    fun pagingBySeries(seriesName: Long): PagingSource<Int, BookDTO>

    fun pagingAllBooks(): PagingSource<Int, BookDTO>

    suspend fun countFavorites(): Int

    suspend fun countDownloaded(): Int

    suspend fun countAllBooks(): Int


    suspend fun insertBooksForPage(page: Int, books: List<BookDTO>)
    suspend fun updateBooksPage(page: Int, list: List<Book>)
    suspend fun replaceBooks(page: Int, books: List<BookDTO>)

    suspend fun insertBook(book: Book)

    suspend fun insertBooks(list: List<Book>)

    suspend fun updateBooks(page: Int, books: List<BookDTO>)

    /**
     * Not suspending, unlike most members here, so the caller chooses the thread it runs on.
     */
    fun allBooks(): ArrayList<Book>

    fun allIds(): ArrayList<Book>

    suspend fun countBooks(): Int

    suspend fun clearBookCover(bookId: Long)

    /**
     * Takes the books out of the category.
     */
    suspend fun updateBookAuthors(
        categoryId: Long,
        bookIds: List<Long>
    )

    /**
     * Files the books under the category.
     */
    suspend fun updateAuthorsForBook(categoryId: Long, bookIds: List<Long>)


    /**
     * Not suspending, unlike countAllBooks and countBooks.
     */
    fun countAll(): Int


    /**
     * Counts the stored books of the author (the author mediator's page key).
     */
    suspend fun markAsRead(authorId: Long): Int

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

    fun getBooksByCategory(catId: BookCategory): ArrayList<Book>

    fun getProgressById(id: Long): Int

    /**
     * Counts the stored books of the reader (the reader mediator's page key).
     */
    suspend fun markAsUnread(readerId: Long): Int
    /**
     * Files the book under the category.
     */
    suspend fun updateBookProgress(bookId: Long, categoryId: Long)
}
