/*
 * Sets a book's favorite flag on the remote side, adding or deleting it there, then records the
 * same flag in local book storage.
 */
package com.garvedex.abook.domain.use_case.usecase.book

import com.garvedex.abook.source.storage.local.repository.book.IBookRepository
import com.garvedex.abook.source.storage.remote.repository.favorite_books.FavoriteBooksRepository

class SetFavoriteStateUseCase(
    private val favoriteRemote: FavoriteBooksRepository,
    private val local: IBookRepository
) {
    suspend operator fun invoke(bookId: Long, isFavorite: Boolean) {
        if (isFavorite) favoriteRemote.setFavoriteBook(bookId)
        else favoriteRemote.deleteFavoriteBook(bookId)
        // Runs only after the remote call returns, so an exception from that call leaves the local
        // flag unchanged.
        local.setBookFavoritesState(bookId, isFavorite)
    }
}
