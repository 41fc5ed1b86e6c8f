/*
 * Declares suspend operations to add, remove, list and sync favorite books, each returning a
 * BaseResult so callers handle success and failure in one shape.
 */
package com.garvedex.abook.source.storage.remote.repository.favorite_books

import com.garvedex.abook.source.storage.remote.data.response.favorite_books.FavoriteBookResponse
import com.garvedex.core.remote.result.BaseResult

interface FavoriteBooksRepository {

    suspend fun setFavoriteBook(bookId: Long): BaseResult<FavoriteBookResponse>

    suspend fun deleteFavoriteBook(bookId: Long): BaseResult<Unit>

    suspend fun getFavorites(limit: Int): BaseResult<List<FavoriteBookResponse>>

    suspend fun syncFavorite(ids: List<Long>): BaseResult<List<Long>>
}
