/*
 * Remote book queries and actions, all suspending with Result2 results. List queries page by limit
 * and offset, either by an author, genre or reader id or by a catalogue category. Single lookups
 * return one Book, while createBookMark and setReportBook send data and return Unit.
 * createBookMark accepts a null position.
 */
package com.ixdevia.abookpro.remote.source.books

import com.ixdevia.abookpro.entities.Book
import com.ixdevia.abookpro.entities.BookReportType
import result.Result2

/**
 * Remote source for books data.
 */
interface BooksRemoteSource {
    suspend fun getBookByAuthor(authorId: Long, limit: Int, offset: Int): Result2<List<Book>>

    suspend fun getBookByGenre(genreId: Long, limit: Int, offset: Int): Result2<List<Book>>

    suspend fun getBookByReader(readerId: Long, limit: Int, offset: Int): Result2<List<Book>>

    suspend fun getBookInfo(bookId: Long): Result2<Book>

    suspend fun getListeningBooks(limit: Int, offset: Int): Result2<List<Book>>

    suspend fun getNewBooks(limit: Int, offset: Int): Result2<List<Book>>

    suspend fun getPopularBooks(limit: Int, offset: Int): Result2<List<Book>>

    suspend fun getRandomBook(): Result2<Book>

    suspend fun getTopBooks(limit: Int, offset: Int): Result2<List<Book>>

    suspend fun createBookMark(bookId: Long, userId: Long, position: Int?, timestamp: Long): Result2<Unit>

    suspend fun setReportBook(id: Long, text: String, reason: BookReportType): Result2<Unit>
}
