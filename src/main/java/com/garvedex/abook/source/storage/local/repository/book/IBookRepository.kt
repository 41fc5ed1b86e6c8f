/*
 * Declares the contract for local book storage: saving pages of book lists, paged reads per
 * author, genre, reader and user state, counts that pair with those reads, per-book lookups,
 * reading progress, ratings, favorites and category membership. Paged reads come in two forms, the
 * older DataSource.Factory and the Paging 3 PagingSource. Each caller must use the pager API that
 * matches the method it calls. Single-book reads are offered as a suspend call, a Flow and a
 * LiveData.
 */
package com.garvedex.abook.source.storage.local.repository.book

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.paging.PagingSource
import com.ixdevia.abookpro.entities.BookLocationType
import com.garvedex.abook.source.storage.local.data.BookProgressLocal
import com.garvedex.abook.source.storage.local.data.book.BookDTO
import com.garvedex.abook.source.storage.local.data.book.FullBookDTO
import com.garvedex.abook.source.storage.local.data.reading_now.ReadingNow
import kotlinx.coroutines.flow.Flow

interface IBookRepository {
    suspend fun saveBooks(items: List<BookDTO>)

    suspend fun saveLatestBooksFull(offset: Int, items: List<FullBookDTO>)

    /**
     * Marked deprecated; savePopularBooksByPosition takes the same items together with an offset.
     */
    @Deprecated("rename is not popular")
    suspend fun savePopularBooksFull(items: List<FullBookDTO>)

    suspend fun savePopularBooksByPosition(offset: Int, items: List<FullBookDTO>)

    suspend fun saveTopBooksFull(offset: Int, items: List<FullBookDTO>)

    /**
     * Returns a DataSource.Factory, while the genre and reader variants below return a
     * PagingSource.
     */
    fun getAllBooksByAuthor(id: Long): DataSource.Factory<Int, BookDTO>

    fun getAllBooksByGenre(id: Long): PagingSource<Int, BookDTO>

    fun getAllBooksByReader(id: Long): PagingSource<Int, BookDTO>

    fun getFavorites(): PagingSource<Int, BookDTO>

    /**
     * Each count pairs by name and id with a paged read above, for example getCountByGenre with
     * getAllBooksByGenre.
     */
    suspend fun getCountByGenre(id: Long): Int

    suspend fun getCountByReader(id: Long): Int

    suspend fun getCountByAuthor(id: Long): Int

    suspend fun getAllCount(): Int

    suspend fun getAllLatestCount(): Int

    suspend fun getAllPopularCount(): Int

    suspend fun getAllTopCount(): Int

    fun getLatestBooks(): PagingSource<Int, BookDTO>

    fun getPopulars(): PagingSource<Int, BookDTO>

    fun getTopBooks(): PagingSource<Int, BookDTO>

    fun loadDownloaded(): PagingSource<Int, BookDTO>

    fun loadReading(): PagingSource<Int, BookDTO>

    fun loadShowed(): PagingSource<Int, BookDTO>

    /**
     * Reading-now entries are separate ReadingNow rows, paged through a DataSource.Factory rather
     * than returned as BookDTO.
     */
    fun getReadingNowBooks(): DataSource.Factory<Int, ReadingNow>

    suspend fun getReadingNowBooksCount(): Int

    suspend fun saveReadingNowBooks(readingNow: List<ReadingNow>)

    suspend fun clearAllReadingNowBooks()

    fun getPopularsBookLive(): LiveData<List<BookDTO>>

    /**
     * Ratings take an Int book id here, as BookRatingDao does, while the other book methods take a
     * Long id.
     */
    fun isUserAlreadyRateBookLD(bookId: Int): LiveData<Boolean>

    suspend fun saveBookRating(bookId: Int, rating: Double)

    fun searchByName(str: String): DataSource.Factory<Int, BookDTO>

    suspend fun getCountLikeName(name: String): Int

    suspend fun loadDownloadedList(): List<BookDTO>

    suspend fun getViewedList(): List<BookDTO>

    /**
     * Returns only book ids, not full BookDTO rows.
     */
    suspend fun getFavoriteForSync(): List<Long>

    fun getBookByIdFlow(id: Long): Flow<BookDTO?>

    suspend fun getBookInfo(id: Long): BookDTO?

    fun getBookInfoLive(id: Long): LiveData<BookDTO?>

    suspend fun getReadingBookCount(): Int

    /**
     * percentProgress is an Int here, whereas setBookProgressPercent takes a Float.
     */
    suspend fun saveReadBookProgress(
        bookId: Long, trackIndex: Int, trackPosition: Long, percentProgress: Int, type: BookLocationType
    )

    suspend fun getReadBookProgress(bookId: Long): BookProgressLocal?

    suspend fun updateRemoteInfo(book: BookDTO)

    suspend fun deleteBookById(bookId: Long)

    suspend fun bookIsFavorite(bookId: Long): Boolean

    suspend fun setBookProgress(id: Long, trackIndex: Int, currentPosition: Long)

    suspend fun setBookProgressPercent(id: Long, progress: Float)

    suspend fun setBookFavoritesState(id: Long, favorite: Boolean)

    suspend fun addBook(toBookLocal: BookDTO)

    suspend fun addToCategory(bookId: Long, categoryId: Long)

    suspend fun addToGenre(bookId: Long, genreId: Long)

    suspend fun addListToCategory(bookIds: List<Long>, categoryId: Long)

    suspend fun getBookCountByCategory(categoryId: Long): Int

    /**
     * Bulk counterpart of addListToCategory: a list of book ids and one category id.
     */
    suspend fun removeBooksFromCategory(booksIds: List<Long>, categoryId: Long)
}
