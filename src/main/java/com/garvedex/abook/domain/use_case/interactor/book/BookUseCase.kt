/*
 * Declares the book operations the presentation side calls: paged book lists picked by a list
 * strategy, syncing and refreshing, lookups by id, reading progress, download and reading queues,
 * favorites, rating and reporting, and building a book for the player. Two different
 * BookSourceStrategy types appear here. The fully qualified list_strategy one selects paged list
 * data, and the imported player_strategy one selects which book the player loads.
 */
package com.garvedex.abook.domain.use_case.interactor.book

import androidx.lifecycle.LiveData
import androidx.paging.PagingData

import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.domain.entity.ReadBookProgress
import com.garvedex.abook.domain.entity.playerEntity.PlayerBook
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.category.Category
import com.garvedex.abook.domain.use_case.interactor.book.player_strategy.BookSourceStrategy

import kotlinx.coroutines.flow.Flow

interface BookUseCase {

    /**
     * The list contents depend entirely on the strategy passed in, since the result is whatever
     * paged flow its getDataSource yields.
     */
    fun getBookFromSource(source: com.garvedex.abook.domain.use_case.interactor.book.list_strategy.BookSourceStrategy): Flow<PagingData<Book>>

    fun updateBooksFromSource(source: com.garvedex.abook.domain.use_case.interactor.book.list_strategy.BookSourceStrategy)

    fun removeBooksFromCategory(booksIds: List<Long>, category: Category)

    suspend fun syncAll()
    suspend fun updateAll()
    suspend fun getRandomBook(): Long?
    suspend fun updateBookInfo(bookId: Long): Int
    fun getTopBooks(): Flow<PagingData<Book>>
    suspend fun getBookById(bookId: Long): Book?
    suspend fun getMyBookById(bookId: Long): Book?
    suspend fun sendProgress(progress: ReadBookProgress)

    fun setBookProgress(id: Long, trackIndex: Int, currentPosition: Long)

    fun addToDownloading(bookId: Long)
    fun addToDownloadingRemote(bookId: Long)

    fun addToReading(bookId: Long)

    suspend fun addToShowed(bookId: Long)

    suspend fun deleteBook(bookId: Long)

    fun setBookFavoritesState(book: Book)

    suspend fun rateBook(bookId: Long, rate: Double)

    suspend fun reportBook(bookId: Long, text: String, onSuccess: () -> Unit)

    suspend fun getReadBookProgress(bookId: Long): ReadBookProgress?

    fun saveReadBookProgress(bookId: Long, trackIndex: Int, trackPosition: Long, duration: Float, type: Int)

    fun isUserAlreadyRateBook(bookId: Long): LiveData<Boolean>

    /**
     * Uses the same player source as getBookAsync, but returns observable LiveData instead of one
     * suspended result.
     */
    fun getPlayerBook(source: BookSourceStrategy): LiveData<PlayerBook>

    suspend fun getBookAsync(source: BookSourceStrategy): PlayerBook
}
