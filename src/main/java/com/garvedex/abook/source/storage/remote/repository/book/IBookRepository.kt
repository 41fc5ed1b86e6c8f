/*
 * Declares the remote book operations: paged book lists by category, genre, author, series, reader
 * or query, single book lookups, rating, reporting, and the reading, viewed and loaded book lists.
 * Paged calls take limit before offset. Their list results are nullable, unlike the id-list and
 * reading-book results.
 */
package com.garvedex.abook.source.storage.remote.repository.book

import com.garvedex.abook.source.storage.remote.data.request.bookmark.BookmarkRequest
import com.garvedex.abook.source.storage.remote.data.response.BookResponse
import com.garvedex.abook.source.storage.remote.data.response.BooksByIdResponse
import com.garvedex.abook.source.storage.remote.data.response.reading_book.ReadingBook
import com.garvedex.core.remote.result.BaseResult

interface IBookRepository {
    suspend fun getLatestBooks(limit: Int, offset: Int): BaseResult<List<BookResponse>?>
    suspend fun getPopular(limit: Int, offset: Int): BaseResult<List<BookResponse>?>
    suspend fun getTop(limit: Int, offset: Int): BaseResult<List<BookResponse>?>
    suspend fun getRandomBook(): BaseResult<BookResponse>
    suspend fun getInfo(id: Int): BaseResult<BookResponse>
    suspend fun rateBook(bookId: Int, rating: Double): BaseResult<Unit>
    suspend fun getReadingBook(limit: Int, offset: Int): BaseResult<List<BookResponse>?>
    suspend fun getListByGenre(
        genreId: Long,
        limit: Int,
        offset: Int
    ): BaseResult<List<BookResponse>?>

    /**
     * Takes a whole bookmark request and returns no payload on success.
     */
    suspend fun sendBookProgress(request: BookmarkRequest): BaseResult<Unit>

    suspend fun getAllReading(): BaseResult<List<ReadingBook>>

    suspend fun getViewedBooks(limit: Int, offset: Int): BaseResult<List<Long>>


    /**
     * Sync calls take a list of book ids and return a list of ids as the result.
     */
    suspend fun syncViewedBooks(ids: List<Long>): BaseResult<List<Long>>

    suspend fun syncLoadedBook(ids: List<Long>): BaseResult<List<Long>>
    /**
     * Unlike the single-id add and delete calls below, this one takes a list of ids.
     */
    suspend fun deleteLoaded(id: List<Long>): BaseResult<Unit>

    suspend fun addToViewed(id: Long): BaseResult<Unit>
    suspend fun deleteViewed(id: Long): BaseResult<Unit>
    suspend fun addToLoaded(id: Long): BaseResult<Unit>

    suspend fun deleteReading(id: Long): BaseResult<Unit>

    suspend fun getListByAuthor(authorId: Long,  limit: Int,
                                offset: Int): BaseResult<List<BookResponse>?>

    /**
     * The series id here is an Int, while the genre, author and reader ids are Long.
     */
    suspend fun getListBySerie(serieId: Int, limit: Int, offset: Int): BaseResult<List<BookResponse>?>

    suspend fun reportBook(bookId: Long, text: String?): BaseResult<Unit>

    /**
     * A batch lookup by a list of ids, where the result payload itself may be null.
     */
    suspend fun getBooksInfo(ids: List<Long>): BaseResult<BooksByIdResponse?>

    suspend fun search(q: String, limit: Int, offset: Int): BaseResult<List<BookResponse>?>
    suspend fun getListByReader(
        readerId: Long,
        limit: Int,
        offset: Int
    ): BaseResult<List<BookResponse>?>
}
