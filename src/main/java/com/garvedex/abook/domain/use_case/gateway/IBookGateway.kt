/*
 * Declares the book data source used by the domain layer, covering single-book lookups, paged book
 * lists, per-book state changes, listening progress, favorites, ratings and reports. Lookups come
 * in several shapes: LiveData, Flow, a suspend call returning a BaseResult, a nullable Book, or a
 * plain Book. Paged lists are split between an older LiveData<PagedList> search and Paging 3
 * Flow<PagingData> category and filter lists. Most mutating calls are suspend functions with no
 * result, so callers get no success signal except where a Boolean-free callback or BaseResult is
 * declared.
 */
package com.garvedex.abook.domain.use_case.gateway

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import androidx.paging.PagingData

import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.domain.entity.ReadBookProgress
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.category.Category
import com.garvedex.core.remote.result.BaseResult

import kotlinx.coroutines.flow.Flow

interface IBookGateway {
    /**
     * Wraps the lookup in BaseResult so failure is a value, unlike getBookInfoAsync, which returns
     * a non-null Book, and getBookInfoLocale, which signals absence with null.
     */
    suspend fun getBookSafeBookInfo(id: Long): BaseResult<Book>
    fun getBookInfo(id: Long): LiveData<Book>
    suspend fun getBookInfoLocale(id: Long): Book?
    suspend fun getBookInfoAsync(id: Long): Book
    suspend fun getMyBook(bookId: Long): Book?
    suspend fun addBook(book: Book)
    fun searchByName(name: String): LiveData<PagedList<Book>>
    /**
     * From here the lists are Paging 3 flows that callers collect, while searchByName above still
     * uses the LiveData<PagedList> type.
     */
    fun getLatestBooks(): Flow<PagingData<Book>>
    fun getTopBooks(): Flow<PagingData<Book>>
    fun getShowed(): Flow<PagingData<Book>>
    fun getFavorites(): Flow<PagingData<Book>>
    fun getReading(): Flow<PagingData<Book>>
    fun getRating(): Flow<PagingData<Book>>
    fun getDownloaded(): Flow<PagingData<Book>>
    fun getBookByIdFlow(id: Long): Flow<Book>
    /**
     * The series id is an Int, while genre, reader and author ids are Long.
     */
    fun getBooksBySeries(seriesId: Int): Flow<PagingData<Book>>
    fun getBooksByGenre(genreId: Long): Flow<PagingData<Book>>
    fun getBooksByReader(readerId: Long): Flow<PagingData<Book>>
    fun getBooksByAuthor(authorId: Long): Flow<PagingData<Book>>

    suspend fun addToShowed(bookId: Long)
    suspend fun addToDownloaded(bookId: Long)
    suspend fun addToDownloadingRemote(bookId: Long)
    suspend fun setBookProgress(id: Long, trackIndex: Int, currentPosition: Long)
    /**
     * Takes a batch of ids, so one call can clear several books from a single Category.
     */
    suspend fun removeBooksFromCategory(booksIds: List<Long>, category: Category)

    suspend fun rateBook(bookId: Long, rate: Double)
    /**
     * Reports success through the onSuccess callback rather than a return value, and the report
     * text may be null.
     */
    suspend fun reportBook(bookId: Long, text: String?, onSuccess: () -> Unit)

    /**
     * The position is passed as separate track index, in-track position and percent values, plus
     * an Int type code.
     */
    suspend fun saveReadBookProgress(bookId: Long, trackIndex: Int, trackPosition: Long, percentProgress: Int, type: Int)
    suspend fun getReadBookProgress(bookId: Long): ReadBookProgress?
    suspend fun sendProgress(progress: ReadBookProgress)
    suspend fun sendProgressPercent(bookId: Long, progress: Float)

    suspend fun setBookFavoritesState(book: Book)
    suspend fun setBookFavoritesStateRemote(book: Book)
    suspend fun deleteBookFavoriteStateRemote(book: Book)
    /**
     * Returns a book id rather than a Book, and null when no id is produced.
     */
    suspend fun getRandomBook(): Long?

    suspend fun syncAll()
    suspend fun deleteBookById(bookId: Long)

    suspend fun updateViewedBooks()
    suspend fun addToReading(bookId: Long)
    suspend fun updateReadingBooks()
    suspend fun deleteToViewed(bookId: Long)

    suspend fun updateRatedBooks()

    /**
     * Answers as an observable Boolean, so the caller sees later changes without calling again.
     */
    fun isUserRateBookLD(bookId: Long): LiveData<Boolean>
    suspend fun updateLatestBooks()
    suspend fun updateTopBooks()
}
