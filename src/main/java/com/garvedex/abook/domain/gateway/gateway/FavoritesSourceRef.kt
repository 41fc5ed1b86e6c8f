/*
 * Wraps the repository as a paging-source factory that calls getFavorites on each invocation, so
 * every refresh gets a new source.
 */
package com.garvedex.abook.domain.gateway.gateway

import androidx.paging.PagingSource

import com.garvedex.abook.source.storage.local.data.book.BookDTO
import com.garvedex.abook.source.storage.local.repository.book.IBookRepository

/**
 * [PagingSource] factory that returns the favorites source of [receiver].
 */
internal class FavoritesSourceRef(private val receiver: IBookRepository) :
    () -> PagingSource<Int, BookDTO> {
    override fun invoke(): PagingSource<Int, BookDTO> = receiver.getFavorites()
}
