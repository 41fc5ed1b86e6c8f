/*
 * Forwards favorite-book operations to BookApi, wrapping each call in execute from the
 * BaseRepository parent so the caller gets a BaseResult rather than a raw response. Adding and
 * removing a favorite both wrap a single book id in a SimpleBookRequest. Syncing sends the whole
 * id list in one FavoriteSyncRequest.
 */
package com.garvedex.abook.source.storage.remote.repository.favorite_books

import com.garvedex.abook.source.storage.remote.api.BookApi
import com.garvedex.abook.source.storage.remote.data.request.favorite_books.FavoriteSyncRequest
import com.garvedex.abook.source.storage.remote.data.request.favorite_books.SimpleBookRequest
import com.garvedex.abook.source.storage.remote.data.response.favorite_books.FavoriteBookResponse
import com.garvedex.core.remote.BaseRepository
import com.garvedex.core.remote.result.BaseResult

class FavoriteBookRepositoryImpl(private val api: BookApi) : FavoriteBooksRepository, BaseRepository() {

    override suspend fun setFavoriteBook(bookId: Long): BaseResult<FavoriteBookResponse> {
        return execute {
            api.setToFavoriteAsync(SimpleBookRequest(bookId))
        }
    }

    override suspend fun deleteFavoriteBook(bookId: Long): BaseResult<Unit> {
        return execute {
            api.deleteFromFavoriteAsync(SimpleBookRequest(bookId))
        }
    }

    override suspend fun getFavorites(limit: Int): BaseResult<List<FavoriteBookResponse>> {
        return execute {
            // The second argument is fixed at 0 and only limit varies between calls, so limit 20
            // sends 20 and 0.
            api.getAllFavoriteBooksAsync(limit, 0)
        }
    }

    override suspend fun syncFavorite(ids: List<Long>): BaseResult<List<Long>> {
        return execute {
            // All ids go out in one request, not one call per book, and the result is a list of
            // Long ids.
            api.syncFavoriteBooksAsync(FavoriteSyncRequest(ids))
        }
    }
}
