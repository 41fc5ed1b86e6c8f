/*
 * Adds books to and removes them from the user's remote categories, and pages through those
 * categories. Changes take book ids and return Result2<Unit>, while list queries take a page
 * number instead of a limit and offset. Only loaded-category removal takes several ids at once.
 */
package com.ixdevia.abookpro.remote.source.mybooks

import com.ixdevia.abookpro.entities.Book
import result.Result2

/**
 * Remote source for MyBooks data.
 */
interface MyBooksRemoteSource {
    suspend fun addToFavorite(bookId: Long): Result2<Unit>

    suspend fun addToLoaded(bookId: Long): Result2<Unit>

    suspend fun addToViewed(bookId: Long): Result2<Unit>

    suspend fun deleteFromLoadedCategory(bookIds: List<Long>): Result2<Unit>

    suspend fun deleteFromFavorite(bookId: Long): Result2<Unit>

    suspend fun deleteFromReading(bookId: Long): Result2<Unit>

    suspend fun deleteFromViewed(bookId: Long): Result2<Unit>

    suspend fun getFavoriteBooks(page: Int): Result2<List<Book>>

    suspend fun getReadingBooks(page: Int): Result2<List<Book>>

    suspend fun getViewedBooks(page: Int): Result2<List<Book>>
}
